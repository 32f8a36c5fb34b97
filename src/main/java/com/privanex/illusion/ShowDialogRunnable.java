/*
 * Builds and shows an error dialog whose text sits inside a scroll view, with positive, negative
 * and dismiss handlers attached. DialogPollThread posts it to the UI thread.
 */
package com.privanex.illusion;

import android.app.AlertDialog;
import android.widget.ScrollView;
import android.widget.TextView;

final class ShowDialogRunnable implements Runnable {
	// The thread that posted this runnable
	final DialogPollThread owner;
	
	ShowDialogRunnable(final DialogPollThread dialogPollThread) {
		this.owner = dialogPollThread;
	}
	
	// Build and show the dialog on the UI thread
	@Override
	public final void run() {
		// The activity is reached through the posting thread, its click listener and that
		// listener's dialog holder.
		final MainActivity activityRef = this.owner.owner.owner.activity;
		
		// Show the dialog
		final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activityRef);
		alertBuilder.setTitle(R.string.error_dialog_title);
		final ScrollView scrollView = new ScrollView(
				activityRef.getApplicationContext());
		final TextView textView = new TextView(activityRef);
		textView.setText(R.string.error_dialog_text);
		scrollView.addView(textView);
		alertBuilder.setView(scrollView);
		alertBuilder.setPositiveButton(R.string.error_dialog_quit_button,
				new ErrorDialogClickListener(activityRef));
		alertBuilder.setNegativeButton(R.string.close_button_caption,
				new NoOpClickListener());
		alertBuilder.setOnDismissListener(
				new DialogDismissListener2(activityRef));
		// The banner is hidden and currentSceneName is changed before show, so both already hold
		// when the dialog appears.
		activityRef.hideAdBanner();
		activityRef.currentSceneName = "alertDialogScene";
		alertBuilder.show();
	}
}
