/*
 * A background thread that posts one WindowSetupRunnable of kind 0 to the activity's UI thread,
 * then sleeps 10 ms before ending.
 */
package com.privanex.illusion;

final class UiRefreshThread extends Thread {
    final StartupTimerCallback owner;

    UiRefreshThread(StartupTimerCallback startupTimerCallback) {
        this.owner = startupTimerCallback;
    }

    @Override
    public final void run() {
        try {
            this.owner.activity.runOnUiThread(new WindowSetupRunnable(this, 0));
            // The sleep delays only this thread's exit; the posted runnable runs on the UI thread.
            Thread.sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
