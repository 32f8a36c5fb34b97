package com.privanex.illusion;

/**
 * A thread whose only job is posting showAlertDialog to the UI thread.
 */
final class UiRefreshThread3 extends Thread {
	final MainActivity activity;
	
	UiRefreshThread3(final MainActivity activity) {
		this.activity = activity;
	}
	
	// Show the alert dialog via the UI thread
	@Override
	public final void run() {
		try {
			final Runnable regions = new RefreshRunnable(this);
			// The alert is shown through the UI thread, since this thread may not touch views.
			this.activity.runOnUiThread(regions);
			// Short pause after posting
			Thread.sleep(10L);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
}
