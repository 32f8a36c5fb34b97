package com.privanex.illusion;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * "Privacy Options" in the settings dialog: on the UI thread, closes the dialog and shows the consent
 * SDK's privacy options form.
 */
final class AdShowThread extends Thread implements ConsentForm.OnConsentFormDismissedListener {
	// The click listener that started this thread
	final StartClickListener owner;

	AdShowThread(final StartClickListener startClickListener) {
		this.owner = startClickListener;
	}

	@Override
	public final void run() {
		final DialogHolder holder = this.owner.owner;
		// The dialog and the form belong to the UI thread. The settings dialog closes before the
		// form opens.
		holder.activity.runOnUiThread(() -> {
			holder.dialog.dismiss();
			UserMessagingPlatform.showPrivacyOptionsForm(holder.activity, this);
		});
	}

	// The form closed: the consent SDK keeps the choice made there.
	@Override
	public final void onConsentFormDismissed(FormError error) {
	}
}
