/*
 * Thread that posts a ShowRewardedAdTask to the activity's UI thread, then sleeps 10 ms and ends.
 */
package com.privanex.illusion;

final class UiRefreshThread4 extends Thread {
	UiRefreshThread4(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;
	public void run() {
		try {
			activity.runOnUiThread(new ShowRewardedAdTask(this));
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
