/*
 * Runnable whose kind selects the task. Kind 0 caches the game activity's window and its layout
 * attributes on MainActivity through a UiRefreshThread target. Any other kind asks a
 * MainActivity's ad container to lay itself out again.
 */
package com.privanex.illusion;

final class WindowSetupRunnable implements Runnable {
	public final int kind;
	final Object target;
    public WindowSetupRunnable(Object reference, int kind) {
		this.kind=kind;
		target=reference;
	}

	@Override
    public final void run() {
		switch (kind) {
			case 0 :{
				UiRefreshThread refreshThread = (UiRefreshThread) target;
				MainActivity activity = refreshThread.owner.activity;
				activity.window = activity.gameActivity.getWindow();
	        	activity.windowAttributes = activity.window.getAttributes();
			}break;
			default:{
				((MainActivity)target).adContainer.requestLayout();
			}
		}
    }
}
