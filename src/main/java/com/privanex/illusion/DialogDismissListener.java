/*
 * When the terms dialog is dismissed, ads are refreshed and the scene name goes back to
 * "startScene". This is skipped when the dialog was shown in blocking mode.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
   final TermsDialog owner;
    DialogDismissListener(TermsDialog owner)
    {
        super();
        this.owner = owner;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!owner.blocking) {
            owner.activity.refreshAds();
            owner.activity.currentSceneName = "startScene";
        }
    }
}
