/*
 * When a dialog closes, refreshes ads through the held activity and records the menu scene as
 * current again.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class MenuDismissListener
implements DialogInterface.OnDismissListener {
    /**
     * The MainActivity is reached through this holder's activity field.
     */
    final ActivityHolder host;

    MenuDismissListener(ActivityHolder activityHolder) {
        this.host = activityHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ActivityHolder activityHolder = this.host;
        activityHolder.activity.refreshAds();
        activityHolder.activity.currentSceneName = "menuScene";
    }
}
