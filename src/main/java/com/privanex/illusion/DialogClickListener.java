/*
 * Saves the activity's preferences when its dialog button is pressed, whatever button index
 * arrives.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class DialogClickListener
implements DialogInterface.OnClickListener {
    final MainActivity activity;

    DialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.savePreferences();
    }
}
