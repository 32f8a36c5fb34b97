package com.privanex.illusion;

/**
 * "Privacy Options" in the settings dialog: on the UI thread, closes the dialog and shows the consent
 * SDK's privacy options form.
 */
final class AdShowThread extends Thread implements X0.c_2 {
	// The click listener that started this thread
	final StartClickListener owner;

	AdShowThread(final StartClickListener startClickListener) {
		this.owner = startClickListener;
	}

	@Override
	public final void run() {
		final DialogHolder holder = this.owner.owner;
		holder.activity.runOnUiThread(() -> {
			holder.dialog.dismiss();
			X0.d_2.showPrivacyOptionsForm(holder.activity, this);
		});
	}

	// The form closed: the consent SDK keeps the choice made there.
	@Override
	public final void a() {
	}
}
