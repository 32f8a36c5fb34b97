/*
 * Background thread that waits before posting a DialogRunnable to the UI thread. Kind 0 expects an
 * ActivityHolder target, and every other kind expects a TapSprite.
 */
package com.privanex.illusion;

final class UiDelayThread extends Thread {
	public final int kind;
	final Object target;

	public UiDelayThread(Object reference, int kind) {
		this.kind=kind;
		target=reference;
	}

	@Override
    public final void run() {
		int k=0;
		switch (kind) {
			case 0 :{
				MainActivity activity = ((ActivityHolder)target).activity;
				try {
					// wait up to three seconds for any of the flags
					while (k < 30 && !activity.ready && !activity.failed && !activity.cancelled) {
						// Polls every 100 ms, at most 30 times, so the dialog is posted after
						// about three seconds even if no flag is ever set.
						sleep(100);
						k++;
					}
					activity.runOnUiThread(new DialogRunnable(this,0));
				} catch (InterruptedException e) {
					throw new RuntimeException(e);
				}
			}break;
			default:{
				try {
					((TapSprite) target).owner.activity.runOnUiThread(new DialogRunnable(this,1));
					sleep(300);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}break;
		}
    }
}
