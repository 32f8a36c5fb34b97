package com.privanex.illusion;

import android.view.View;

final class DialogButtonListener implements View.OnClickListener {
	// A lone ctor param
	final DialogHolder owner;
	
	DialogButtonListener(final DialogHolder dialogHolder) {
		this.owner = dialogHolder;
	}
	
	// Dismisses the current dialog, then shows the next one from a background thread
	@Override
	public final void onClick(final View view) {
		// The holder is marked visible before the dialog is dismissed.
		this.owner.visible = true;
		this.owner.dialog.dismiss();
		
		// The next dialog is posted from a new thread, which hands it back to the UI thread.
		final DialogPollThread dialogPollThread = new DialogPollThread(this);
		dialogPollThread.start();
	}
}
