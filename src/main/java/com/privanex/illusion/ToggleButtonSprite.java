/*
 * A button sprite at a fixed height of 550. On each touch-down it flips the activity's
 * maxBrightnessEnabled flag, shows the matching tile on scene.musicToggle, saves preferences and
 * plays the click sound if it is loaded.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ToggleButtonSprite extends AnimatedSprite {
    final LevelMenuScene scene;

    ToggleButtonSprite(LevelMenuScene entityHolder, float x, float tileWidth, float tileHeight,
                       TiledTextureRegion modeToggleRegion, VertexBufferObjectManager vbOM) {

        super(x, 550, tileWidth, tileHeight, modeToggleRegion, vbOM);
        this.scene = entityHolder;
    }

    @Override
    public boolean onAreaTouched(TouchEvent sceneTouchEvent, float touchAreaLocalX, float touchAreaLocalY) {
        if (sceneTouchEvent.isActionDown()) {
            MainActivity activity = scene.activity;
            // Tile 0 marks the flag as enabled and tile 1 marks it as disabled.
            if (activity.maxBrightnessEnabled) {
                activity.maxBrightnessEnabled = false;
                scene.musicToggle.setCurrentTileIndex(1);

            } else {
                activity.maxBrightnessEnabled = true;
                scene.musicToggle.setCurrentTileIndex(0);
            }
            scene.activity.savePreferences();
            if (activity.clickSound != null) activity.clickSound.play();
        }
        // Every touch event is consumed, not only the touch-down that toggles.
        return true;
    }
}
