/*
 * When its dialog is dismissed, refreshes the activity's ads and sets currentSceneName back to
 * "startScene".
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class DialogDismissListener2 implements android.content.DialogInterface.OnDismissListener
{
	final MainActivity activity;
	DialogDismissListener2(final MainActivity activity) {
        super();
		this.activity = activity;
    }
	
	@Override
	public final void onDismiss(final DialogInterface dialog)
	{
	  activity.refreshAds();
	  activity.currentSceneName = "startScene"; 
	}
}
