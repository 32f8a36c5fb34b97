/*
 * Touch-handling sprite for a LevelMenuScene that reads the click sound through the scene's
 * activity.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Button fixed at y = 690. On a down event it starts UiPollThread and plays the click sound if one is
 * loaded.
 */
final class SoundButtonSprite
extends Sprite {
    final LevelMenuScene scene;

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            // A new UiPollThread is created and started on every down event, so repeated taps
            // start several threads.
            new UiPollThread(this).start();
            Sound sound = this.scene.activity.clickSound;
            if (sound != null) {
                sound.play();
            }
        }
        // Returns true for moves and ups too, so every touch on the sprite counts as handled.
        return true;
    }

    SoundButtonSprite(LevelMenuScene levelMenuScene, float x, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // The caller sets x, width and height; only y is fixed.
        super(x, 690.0f, width, height, textureRegion, vertexBufferObjectManager);
        this.scene = levelMenuScene;
    }
}
