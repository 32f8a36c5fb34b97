/*
 * Handles the level menu's back button: on a touch-down it steps the owning LevelMenuScene one
 * page back, slides the tile layer there and refreshes the page, then plays the click sound if one
 * is loaded. It reads and writes the scene's page index, tile layer and move modifier directly, so
 * it shares that state with the forward button.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class BackButtonSprite extends Sprite {
    final LevelMenuScene owner;

    BackButtonSprite(LevelMenuScene levelMenuScene, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // The button is pinned to x = 0; the caller sets only its y and size.
        super(0.0f, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = levelMenuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            LevelMenuScene levelMenuScene = this.owner;
            // Page 0 is the lower bound, so a tap on the first page only plays the click sound.
            if (levelMenuScene.currentPage > 0) {
                levelMenuScene.currentPage--;
                // Both modifiers are removed and the velocity is zeroed first, so a running slide
                // or fling cannot keep moving the layer against the new target.
                levelMenuScene.tileLayer.unregisterEntityModifier(levelMenuScene.moveModifier);
                levelMenuScene.tileLayer.unregisterEntityModifier(levelMenuScene.tileLayer.moveModifier);
                levelMenuScene.tileLayer.velocity = 0.0f;
                // slide the tile layer to the new page, 480 units per page
                levelMenuScene.moveModifier.reset(levelMenuScene.fadeAlpha, levelMenuScene.tileLayer.getX(), -levelMenuScene.currentPage * 480, levelMenuScene.tileLayer.getY(), levelMenuScene.tileLayer.getY());
                levelMenuScene.tileLayer.registerEntityModifier(levelMenuScene.moveModifier);
                levelMenuScene.refreshPage();
            }
            Sound sound = levelMenuScene.activity.clickSound;
            if (sound != null) {
                sound.play();
            }
            return true;
        }
        // Touches other than a down action are still reported as handled.
        return true;
    }
}
