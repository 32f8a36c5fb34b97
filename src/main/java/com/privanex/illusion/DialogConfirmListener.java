/*
 * On a dialog button press, opens the rating dialog, marks feedback as shown and saves
 * preferences. The flag is set before savePreferences runs.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class DialogConfirmListener
implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        activity.showRatingDialog();
        activity.feedbackShown = true;
        activity.savePreferences();
    }
}
