/*
 * Dialog click listener whose handler does nothing, for buttons that need no action.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which) {
   }
}
