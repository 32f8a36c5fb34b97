/*
 * A dialog dismiss hook that refreshes ads and then sets the current scene name to "startScene".
 * AdListener.onAdClosed compares that name against "promoScene".
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class DismissSceneListener implements DialogInterface.OnDismissListener {
    final MainActivity activity;

    DismissSceneListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.activity.refreshAds();
        this.activity.currentSceneName = "startScene";
    }
}
