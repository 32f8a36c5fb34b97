package com.privanex.illusion;

import android.view.View;

/**
 * "Give Consent" in the settings dialog: closes it, then a background thread shows the terms dialog.
 */
final class DismissClickListener implements View.OnClickListener {
	// The settings dialog's holder
	final DialogHolder settings;

	DismissClickListener(final DialogHolder dialogHolder) {
		this.settings = dialogHolder;
	}

	@Override
	public final void onClick(final View view) {
		// Marked visible first, so the settings dialog's dismissal leaves the scene name alone.
		this.settings.visible = true;
		this.settings.dialog.dismiss();

		// This thread shows the terms dialog after the settings dialog has been dismissed.
		new RefreshPollThread(this).start();
	}
}
