/*
 * Performs one of two ad actions for MainActivity when run. Action 0 shows the app-open ad on
 * gameActivity and then clears appOpenAdReady.
 */
package com.privanex.illusion;

import android.view.View;

final class ViewUpdateRunnable implements Runnable {
    public final int action;
    final MainActivity activity;

    public ViewUpdateRunnable(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                mainActivity.appOpenAd.show(mainActivity.gameActivity);
                // The flag is cleared only after show is called.
                mainActivity.appOpenAdReady = false;
                return;
            default:
                // Any action other than 0 makes the banner visible.
                mainActivity.adView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
