/*
 * Runs on the UI thread and acts on its tag: tag 0 routes startup to the consent form, the terms
 * dialog or ad loading, and any other tag shows the scrollable help dialog.
 */
package com.privanex.illusion;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class DialogRunnable implements Runnable
{
	public final int tag;
	final Thread target;

	public DialogRunnable(Thread callback, int kind)
	{
		tag = kind;
		target = callback;
		
	}
	public final void run()
	{
		int tag = this.tag;
		Thread target = this.target;
		switch(tag)
		{
			// A required consent form takes priority. Otherwise consentMode 0 shows the terms
			// dialog, and any other mode starts ad loading directly.
			case 0:
				UiDelayThread callback = (UiDelayThread) target;
				if (((ActivityHolder)callback.target).activity.consentRequired)
				{
					MainActivity.showConsentForm(((ActivityHolder)callback.target).activity);
				}
				else
				{
					if (((ActivityHolder)callback.target).activity.consentMode==0)
					{
						new TermsDialog(((ActivityHolder)callback.target).activity).show();
					}
					else
					{
						((ActivityHolder)callback.target).activity.startAdLoading();
					}
				}
				break;
			// Relies on the thread's target being a TapSprite; any other target throws
			// ClassCastException.
			default:
				TapSprite helpSprite = (TapSprite)((UiDelayThread)target).target;			
				MainActivity mainActivity = helpSprite.owner.activity;
				
				AlertDialog.Builder adb = new AlertDialog.Builder(mainActivity);
				adb.setTitle(R.string.settings_designation);

				// The help text goes inside a ScrollView so that long text can scroll within the
				// dialog.
				ScrollView helpScroll = new ScrollView(mainActivity.getApplicationContext());
				TextView helpText = new TextView(mainActivity);
				helpText.setText(R.string.helptext);
				helpScroll.addView(helpText);

				adb.setView(helpScroll);
				adb.setPositiveButton("Ok", new AcceptConsentListener(mainActivity, 0));
				adb.setOnDismissListener(new DismissSceneListener(mainActivity));

				// The banner is hidden and currentSceneName is set before the dialog appears, so
				// code reading the scene name sees the dialog as current while it is open.
				mainActivity.hideAdBanner();
				mainActivity.currentSceneName = "alertDialogScene";
				adb.show();
		}
	}
	
}
