/*
 * Thread that posts a StartupTask of kind 1 to the level menu activity's UI thread and then sleeps
 * 10 ms before ending.
 */
package com.privanex.illusion;

final class UiPostThread extends Thread {
	final LevelMenuScene owner;
	final int kind;

	UiPostThread(LevelMenuScene levelMenuScene, int kind) {
		owner = levelMenuScene;
		this.kind =kind;
	}

	@Override
    public final void run() {
			try {
				owner.activity.runOnUiThread(new StartupTask(this,1));
				sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
    }
}
