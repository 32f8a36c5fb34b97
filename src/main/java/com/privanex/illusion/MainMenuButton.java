/*
 * Outlined text button fixed at y 350. On touch-down it sets the pending scene name to the menu
 * scene, hides the ad banner, calls showInterstitialOrNext, plays the click sound and records the
 * click time.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class MainMenuButton extends OutlinedText {

	final MenuScene owner;

	MainMenuButton(final MenuScene menuScene, final float x,
			final String playString, final Font measuringFont,
			final StrokeFont strokeFont) {
		super(menuScene.activity, x, 350, playString, measuringFont, strokeFont);
		this.owner= menuScene;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
		MainActivity theActivity;
		if (pSceneTouchEvent.isActionDown()) {
			theActivity = this.owner.activity;
			theActivity.pendingSceneName = "menuScene";
			theActivity.hideAdBanner();
			theActivity = this.owner.activity;
			theActivity.showInterstitialOrNext();
			Sound clickSound= theActivity.clickSound;
			// The sound may not be loaded; a null sound is skipped silently.
			if (null != clickSound) {
				clickSound.play();
			}
			theActivity.lastClickTime = System.currentTimeMillis();
		} else if (pSceneTouchEvent.isActionUp()) {
		}
		// Every touch is consumed, including moves and releases.
		return true;
	}

}
