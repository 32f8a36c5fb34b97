/*
 * Dialog click handler that, for whichever button is pressed, sets the activity's consent mode to
 * 2, saves preferences and records the non-personalized consent result string.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class ErrorDialogClickListener implements DialogInterface.OnClickListener{
	final MainActivity activity;

	ErrorDialogClickListener(MainActivity activity){
		this.activity=activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		//Non Personalized
		activity.consentMode=2;
		activity.savePreferences();
		activity.saveConsentResult(activity.getResources().getString(R.string.nonPersonalized));

	}

}
