/*
 * Background thread that posts one UiThreadTask to the activity's UI thread, then sleeps 10 ms
 * before ending.
 */
package com.privanex.illusion;

final class UiPollThread extends Thread {

	final SoundButtonSprite owner;

	UiPollThread(final SoundButtonSprite owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			this.owner.scene.activity.runOnUiThread(new UiThreadTask(this));
			Thread.sleep(10);
		} catch (final InterruptedException e) {
			e.printStackTrace();
		}
	}

}
