/*
 * A background thread that sleeps one millisecond and then posts an AnalyticsRunnable to the
 * activity's UI thread. An interrupt during the sleep skips the post entirely.
 */
package com.privanex.illusion;

final class DelayedUiThread extends Thread {
    final MainActivity activity;

    DelayedUiThread(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        try {
            Thread.sleep(1);
            this.activity.runOnUiThread(new AnalyticsRunnable(this));
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
