/*
 * Groups an AlertDialog with its activity and a visibility flag; it starts with no dialog and not
 * visible.
 */
package com.privanex.illusion;

import android.app.AlertDialog;

public final class DialogHolder {
    final MainActivity activity;
    AlertDialog dialog;
    boolean visible;

    public DialogHolder(MainActivity activity) {
        this.activity = activity;

        dialog = null;
        visible = false;
    }
}
