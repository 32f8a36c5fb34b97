/*
 * A button sprite at a fixed height of 550. On each touch-down it steps the activity's timer mode
 * back by one, updates the mode toggle's tile, saves preferences and plays the click sound if one
 * is loaded.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class DecrementButtonSprite extends AnimatedSprite {
    final LevelMenuScene scene;

    DecrementButtonSprite(LevelMenuScene entityHolder, float x, float tileWidth, float tileHeight,
                          TiledTextureRegion modeToggleRegion, VertexBufferObjectManager vbOM) {

        super(x, 550, tileWidth, tileHeight, modeToggleRegion, vbOM);
        this.scene = entityHolder;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent sceneTouchEvent, final float touchAreaLocalX, final float touchAreaLocalY) {
        if (sceneTouchEvent.isActionDown()) {
            scene.activity.timerMode--;
            MainActivity activity = scene.activity;

            // Below zero the activity wraps the mode. The tile chosen next is 0 for mode 0, 1 for
            // mode 1 and 2 for any other value.
            if (activity.timerMode < 0) activity.wrapTimerMode();

            if (activity.timerMode == 0)
                scene.modeToggle.setCurrentTileIndex(0);
            else if (activity.timerMode == 1)
                scene.modeToggle.setCurrentTileIndex(1);
            else scene.modeToggle.setCurrentTileIndex(2);

            activity.savePreferences();
            if (activity.clickSound != null) activity.clickSound.play();

        }
        // Returns true for every event, including moves and releases, so the touch is always
        // consumed.
        return true;
    }
}
