/*
 * Sprite at the origin in a MenuScene that logs a direct_button_clicked analytics event on touch
 * down.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ThemeSprite9
extends Sprite {
    final MenuScene scene;
    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        int mode;
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // Only modes of -3 or above are logged; -4 or lower is skipped, while -3 gives the value
        // directButtonMode_=_-3.
        if (pSceneTouchEvent.isActionDown() && (mode = MainActivity.getDirectButtonMode(this.scene.activity)) >= -3) {
            String value = "directButtonMode_=_" + Integer.toString(mode);
            this.scene.activity.logAnalyticsEvent("direct_button_clicked", value);
        }
        // The touch is always reported as handled, even when nothing was logged.
        return true;
    }

    ThemeSprite9(MenuScene menuScene, TextureRegion iTextureRegion, VertexBufferObjectManager iVertexBufferObjectManager) {
        super(0.0f, 0.0f, iTextureRegion, iVertexBufferObjectManager);
        this.scene = menuScene;
    }
}
