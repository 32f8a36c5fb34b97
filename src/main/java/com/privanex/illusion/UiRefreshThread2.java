/*
 * Posts one ExitDialogRunnable to the UI thread from a background thread, then sleeps 10 ms before
 * ending; an interrupt is only printed.
 */
package com.privanex.illusion;

final class UiRefreshThread2 extends Thread {
    final ActivityHolder activity;

    UiRefreshThread2(ActivityHolder activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.activity.runOnUiThread(new ExitDialogRunnable(this));
            sleep(10);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
