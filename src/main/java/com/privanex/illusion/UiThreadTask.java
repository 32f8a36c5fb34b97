/*
 * Runs on the UI thread and shows the activity's alert dialog, reached through the poll thread's
 * owner.
 */
package com.privanex.illusion;

final class UiThreadTask implements Runnable {

	final UiPollThread owner;

	UiThreadTask(final UiPollThread owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.owner.scene.activity.showAlertDialog();
	}

}
