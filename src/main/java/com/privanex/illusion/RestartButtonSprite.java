/*
 * A sprite at the origin that, on a touch-down, opens the activity's rating dialog, sets
 * feedbackShown and saves preferences.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class RestartButtonSprite extends Sprite {
    final MenuScene owner;

    RestartButtonSprite(MenuScene menuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        MainActivity mainActivity;
        // The superclass handler runs first for every touch, but its result is ignored and true is
        // always returned.
        super.onAreaTouched(touchEvent, touchX, touchY);
        if (touchEvent.isActionDown()) {
            MenuScene menuScene = this.owner;
            mainActivity = menuScene.activity;
            mainActivity.showRatingDialog();
            menuScene.activity.feedbackShown = true;
            menuScene.activity.savePreferences();
            return true;
        }
        return true;
    }
}
