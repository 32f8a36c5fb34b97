/*
 * Dialog click listener whose onClick does nothing, for buttons needing no extra action.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	NoOpDialogListener() {
	}

	public final void onClick(DialogInterface dialog, int which) {}
}
