/*
 * Text button placed at y 510 in a MenuScene that, on touch down, logs a more_button_clicked
 * analytics event tagged with the activity's more-button mode and plays the click sound when one
 * is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.StrokeFont;

final class OptionsButton
extends OutlinedText {
    final MenuScene scene;

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        if (pSceneTouchEvent.isActionDown()) {
            MenuScene menuScene = this.scene;
            // For example, a mode of 2 gives the value moreButtonMode_=_2.
            String value = "moreButtonMode_=_" + menuScene.activity.getMoreButtonMode();
            menuScene.activity.logAnalyticsEvent("more_button_clicked", value);
            Sound sound = this.scene.activity.clickSound;
            if (sound != null) {
                sound.play();
            }
        }
        // Every touch is reported as handled, whether or not it was a down event.
        return true;
    }

    OptionsButton(MenuScene menuScene, float x, String text, Font font, StrokeFont strokeFont) {
        super(menuScene.activity, x, 510.0f, text, font, strokeFont);
        this.scene = menuScene;
    }
}
