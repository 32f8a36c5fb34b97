package com.privanex.illusion;

/**
 * Consent callback: only when the form reports status 3 does it grant consent and start ads.
 */
final class AcceptCallback implements X0.c_2
{
  final MainActivity activity;

  AcceptCallback(final MainActivity activity)
  {
    super();

    this.activity = activity;
  }

  @Override
  public final void a()
  {
    if (this.activity.consentForm.b() == 3)
    {
      // Consent mode is set before ads load and preferences are saved, so both see the new value.
      this.activity.consentMode = 1;
      this.activity.startAdLoading();
      this.activity.savePreferences();
      this.activity.saveConsentResult("I accept");
    }
  }
}
