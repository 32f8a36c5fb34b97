/*
 * A dialog click handler that does nothing, so pressing the button only closes the dialog.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class NoOpDialogListener2
implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {}
}
