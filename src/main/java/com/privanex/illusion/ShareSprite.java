/*
 * Opens the system share chooser on each touch-down, offering a plain-text store link built from
 * the app's package name and using the menu scene's activity.
 */
package com.privanex.illusion;

import android.content.Context;
import android.content.Intent;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Offers the app's store link to whatever app the user shares it with.
 */
final class ShareSprite extends Sprite {
	final MenuScene owner;

	ShareSprite(MenuScene menuScene, TextureRegion shareRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, shareRegion, vertexBufferObjectManager);
		owner = menuScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		// Only the down action launches, so the move and up events of the same tap do not open the
		// chooser again.
		if (pSceneTouchEvent.isActionDown()) {
			Context activity = owner.activity;
			try {
				Intent shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				shareIntent.putExtra(Intent.EXTRA_TEXT,
						"https://play.google.com/store/apps/details?id=" + activity.getPackageName());
				activity.startActivity(Intent.createChooser(shareIntent, null));
			} catch (Exception e) {
				// launch failures are ignored
			}
		}
		// Returning true on every event claims the whole touch for this sprite, even when sharing
		// fails.
		return true;
	}
}
