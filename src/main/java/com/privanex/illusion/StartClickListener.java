/*
 * On a click, starts an AdShowThread that is given this listener, which holds the DialogHolder.
 */
package com.privanex.illusion;

import android.view.View;

final class StartClickListener implements android.view.View.OnClickListener {
	final DialogHolder owner;

	StartClickListener(DialogHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		new AdShowThread(this).start();
	}
}
