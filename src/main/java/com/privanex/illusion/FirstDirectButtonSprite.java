/*
 * Sprite that records a direct-button analytics event when pressed, using the activity's current
 * direct button mode.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class FirstDirectButtonSprite extends Sprite {
    final MenuScene owner;

    FirstDirectButtonSprite(MenuScene owner, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // Only the down action logs, so one tap gives one event even though moves and releases
        // also reach this method.
        if (pSceneTouchEvent.isActionDown()) {
            MenuScene menuScene = this.owner;
            int directButtonMode = MainActivity.getDirectButtonMode(menuScene.activity);
            // Modes from -3 upward are logged, e.g. mode 2 gives "directButtonMode_=_2"; -4 and
            // lower log nothing.
            if (directButtonMode >= -3) {
                menuScene.activity.logAnalyticsEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(directButtonMode));
            }
        }
        // Returns true for every event, so the touch counts as handled whatever its action.
        return true;
    }
}
