/*
 * Builds and shows a dialog on the activity reached through the owner, with the app title and
 * small icon, a message view, a sounds button, an exit button and a dismiss listener, hiding the
 * ad banner first.
 */
package com.privanex.illusion;

import android.app.AlertDialog;
import android.widget.TextView;

 final class ExitDialogRunnable implements Runnable {
	final UiRefreshThread2 owner;
			ExitDialogRunnable(final UiRefreshThread2 owner)
			{
				this.owner = owner;
			} 			
		@Override
		public final void run() {
				 final MainActivity activity = this.owner.activity.activity;
			 // alertShown and currentSceneName are both set before show(), so they already hold
			 // the dialog's values when it appears.
			 activity.alertShown = 2;
			
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	    	builder.setTitle(R.string.app_name);
	    	builder.setIcon(R.drawable.icon_small);
	    	
	    	TextView message = new TextView(activity);
	    	message.setText(R.string.exitSounds);
	    	builder.setView(message);
	    	builder.setPositiveButton(R.string.sounds, new DialogClickListener(activity));
	    	builder.setNegativeButton(R.string.exit, new DialogConfirmListener(activity));
	    	builder.setOnDismissListener(new StartSceneDismissListener(activity));
	    	
			activity.hideAdBanner();
	    	activity.currentSceneName = "alertDialogScene";
	    	builder.show();
		}

	}
