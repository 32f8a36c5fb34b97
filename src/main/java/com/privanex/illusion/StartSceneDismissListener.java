/*
 * When a dialog closes, refreshes ads and marks the start scene as current, mirroring
 * MenuDismissListener for the start screen.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class StartSceneDismissListener
implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    StartSceneDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        MainActivity activity = this.activity;
        activity.refreshAds();
        activity.currentSceneName = "startScene";
    }
}
