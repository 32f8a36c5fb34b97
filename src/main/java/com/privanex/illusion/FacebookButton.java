/*
 * Turns a sprite on the menu scene into a touch button that opens a Facebook page. It picks an
 * in-app deep link or a plain web address, depending on whether the Facebook app is installed and
 * how new it is. Every launch error is swallowed, so a tap can never crash the scene.
 */
package com.privanex.illusion;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FacebookButton extends Sprite {
	final MenuScene owner;

	FacebookButton(MenuScene menuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(0, 0, textureRegion, vertexBufferObjectManager);
		owner = menuScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// The base handler runs first, and only the finger-down event acts, so one tap launches
		// once. Returning true on every event marks the touch as handled whatever happened.
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		if (pSceneTouchEvent.isActionDown()) {
			Context activity = owner.activity;
			try {
				// Throws NameNotFoundException when the app is absent, which jumps straight to the
				// browser branch below. When the app is found, its versionCode picks the link
				// format.
				int versionCode = activity.getPackageManager().getPackageInfo("com.facebook.katana", 0).versionCode;

				String facebookUrl = "";
				// Version codes at or above this threshold take the facewebmodal link, which wraps
				// the page's web address. Lower codes fall through to the profile link.
				if (versionCode >= 3002850) { // newer versions of fb app
					facebookUrl = "fb://facewebmodal/f?href=https://www.facebook.com/pages/ExampleStudio/1000000000000000";
					Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
					activity.startActivity(facebookIntent);
				} else { // older versions of fb app
					try {
						activity.getPackageManager().getPackageInfo("com.facebook.katana", 0);
						facebookUrl = "fb://profile/1000000000000000";
						Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
						activity.startActivity(facebookIntent);
					} catch (Exception e) {
						facebookUrl = "https://www.facebook.com/pages/ExampleStudio/1000000000000000";
						Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
						activity.startActivity(facebookIntent);
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				// fb app not installed: open the page in a browser
				try {
					String facebookUrl = "https://www.facebook.com/pages/ExampleStudio/1000000000000000";
					Intent facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
					activity.startActivity(facebookIntent);
				} catch (Exception ignored) {
				}
			} catch (Exception e) {
				// launch failures are ignored
			}
		}
		return true;
	}
}
