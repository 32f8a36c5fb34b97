package com.privanex.illusion;

final class RefreshPollThread extends Thread {
	// The click listener that started this thread
	final DismissClickListener owner;
	
	RefreshPollThread(final DismissClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try {
			// The update must run on the UI thread
			final Runnable regions = new BrightnessUpdateTask(this, 1);
			// Reaches the activity through the click listener's state.
			final MainActivity activity = this.owner.settings.activity;
			// The update is posted to the UI thread because views can only change there.
			activity.runOnUiThread(regions);
			// Short pause after posting
			Thread.sleep(10L);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}
}
