/*
 * Direct-button sprite whose press logs an analytics event tagged with the activity's direct
 * button mode.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class SecondDirectButtonSprite extends Sprite {
    final MenuScene owner;

    SecondDirectButtonSprite(MenuScene menuScene, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(0.0f, 0.0f, textureRegion, vertexBufferObjectManager);
        this.owner = menuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
        // Reacts to the down action only; move and up events pass through without logging.
        if (pSceneTouchEvent.isActionDown()) {
            MenuScene menuScene = this.owner;
            int secondDirectButtonMode = MainActivity.getDirectButtonMode(menuScene.activity);
            // The -3 threshold is inclusive: mode -3 is logged as "directButtonMode_=_-3", mode -5
            // is not.
            if (secondDirectButtonMode >= -3) {
                menuScene.activity.logAnalyticsEvent("direct_button_clicked", "directButtonMode_=_" + Integer.toString(secondDirectButtonMode));
            }
        }
        // Every touch on the area is reported as handled, including ones that log nothing.
        return true;
    }
}
