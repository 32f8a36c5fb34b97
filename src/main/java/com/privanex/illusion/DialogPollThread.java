package com.privanex.illusion;

/**
 * A short-lived thread that hands the dialog build to the UI thread.
 */
final class DialogPollThread extends Thread {
	// The click listener that started this thread
	final DialogButtonListener owner;
	
	DialogPollThread(final DialogButtonListener dialogButtonListener) {
		this.owner = dialogButtonListener;
	}
	
	@Override
	public final void run() {
		try {
			// The dialog must be built on the UI thread
			final Runnable regions = new ShowDialogRunnable(this);
			final MainActivity activityRef = this.owner.owner.activity;
			// Views may only be built on the UI thread, so the runnable is posted there instead of
			// run on this thread.
			activityRef.runOnUiThread(regions);
			// Short pause after posting
			Thread.sleep(10L);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
}
