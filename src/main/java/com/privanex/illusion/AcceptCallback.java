package com.privanex.illusion;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent callback: only when the form leaves consent obtained does it grant consent and start ads.
 */
final class AcceptCallback implements ConsentForm.OnConsentFormDismissedListener
{
  final MainActivity activity;

  AcceptCallback(final MainActivity activity)
  {
    super();

    this.activity = activity;
  }

  @Override
  public final void onConsentFormDismissed(final FormError error)
  {
    if (this.activity.consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED)
    {
      // Consent mode is set before ads load and preferences are saved, so both see the new value.
      this.activity.consentMode = 1;
      this.activity.startAdLoading();
      this.activity.savePreferences();
      this.activity.saveConsentResult("I accept");
    }
  }
}
