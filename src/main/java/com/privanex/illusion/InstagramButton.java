/*
 * Sprite button on the menu scene that, when pressed, asks the system to view a fixed Instagram
 * web address through the owner scene's activity, ignoring any launch error.
 */
package com.privanex.illusion;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class InstagramButton extends Sprite {
	final MenuScene owner;

	InstagramButton(MenuScene menuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, textureRegion, vertexBufferObjectManager);
		this.owner = menuScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		// Only the down event launches, so one tap starts one activity. True is returned on every
		// event, so the touch is treated as handled.
		if (pSceneTouchEvent.isActionDown()) {
			Context activity = owner.activity;
			try {
				String InstagramUrl = "http://instagram.com/examplestudio";
	            Intent InstagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(InstagramUrl));
	            activity.startActivity(InstagramIntent);
			} catch (Exception e) {
				// launch failures are ignored
			}
		}
		return true;
	}
}
