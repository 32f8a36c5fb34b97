/*
 * Sprite button at y 690 in the level menu. On touch down it switches the engine to the mini-game
 * select scene and plays the click sound if one is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MiniGameSelectButton extends Sprite {
    final LevelMenuScene owner;

    MiniGameSelectButton(LevelMenuScene host, float xPosition, float width, float height, TextureRegion texture, VertexBufferObjectManager manager) {
        super(xPosition, 690.0F, width, height, texture, manager);
        this.owner = host;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            MainActivity activity = this.owner.activity;
            // The counter is refreshed before the scene is set, so the scene shows the current
            // value when it appears.
            activity.miniGameSelectScene.refreshCounter();
            activity.mEngine.setScene(activity.miniGameSelectScene);
            activity.currentSceneName = "miniGameSelectScene";
            Sound clickSound = activity.clickSound;
            if (clickSound != null) {
                clickSound.play();
            }
        }

        // Always returns true, so every touch on the button counts as handled.
        return true;
    }
}
