package com.privanex.illusion;

final class RefreshRunnable implements Runnable {
	// The thread that posted this runnable
	final UiRefreshThread3 owner;
	
	RefreshRunnable(final UiRefreshThread3 uiRefreshThread3) {
		this.owner = uiRefreshThread3;
	}
	
	// Show the alert dialog on the UI thread
	@Override
	public final void run() {
		// Runs on the UI thread, where dialogs may be shown.
		this.owner.activity.showAlertDialog();
	}
}
