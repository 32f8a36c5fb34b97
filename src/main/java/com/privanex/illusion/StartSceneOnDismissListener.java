/*
 * When the dialog is dismissed and the DialogHolder is not flagged visible, refreshes the
 * activity's ads and sets its current scene name to startScene; otherwise it does nothing.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class StartSceneOnDismissListener implements DialogInterface.OnDismissListener {
	StartSceneOnDismissListener(DialogHolder owner) {
		this.owner = owner;
	}

	final DialogHolder owner;
	public final void onDismiss(DialogInterface dialog) {
		if (!owner.visible) {
			owner.activity.refreshAds();
			owner.activity.currentSceneName = "startScene";
		};
	}
}
