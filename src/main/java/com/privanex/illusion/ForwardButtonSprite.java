/*
 * Handles the level menu's forward button: on a touch-down it advances the owning LevelMenuScene
 * one page, slides the tile layer to that page and refreshes it. When the hint arrow is showing on
 * finger step 1 and has not yet been clicked, it also hides the arrow, marks the finger hint as
 * clicked through MainActivity and saves preferences. It then plays the click sound if one is
 * loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class ForwardButtonSprite extends Sprite {
    final LevelMenuScene owner;

    ForwardButtonSprite(LevelMenuScene levelMenuScene, float x, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = levelMenuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            LevelMenuScene levelMenuScene = this.owner;
            // currentPage can reach pageCount itself, so pageCount acts as the last page index:
            // with pageCount 2 the pages are 0, 1 and 2.
            if (levelMenuScene.currentPage < levelMenuScene.pageCount) {
                levelMenuScene.currentPage++;
                levelMenuScene.tileLayer.unregisterEntityModifier(levelMenuScene.moveModifier);
                levelMenuScene.tileLayer.unregisterEntityModifier(levelMenuScene.tileLayer.moveModifier);
                levelMenuScene.tileLayer.velocity = 0.0f;
                // slide the tile layer to the new page, 480 units per page
                levelMenuScene.moveModifier.reset(levelMenuScene.fadeAlpha, levelMenuScene.tileLayer.getX(), -levelMenuScene.currentPage * 480, levelMenuScene.tileLayer.getY(), levelMenuScene.tileLayer.getY());
                levelMenuScene.tileLayer.registerEntityModifier(levelMenuScene.moveModifier);
                levelMenuScene.refreshPage();
            }
            // This check runs even when the page did not change, so a tap on the last page still
            // dismisses the hint.
            if (levelMenuScene.hintArrow.isVisible() && !levelMenuScene.activity.fingerClicked && levelMenuScene.activity.fingerStep == 1) {
                levelMenuScene.hintArrow.setVisible(false);
                MainActivity.markFingerClicked(levelMenuScene.activity);
                levelMenuScene.activity.savePreferences();
            }
            Sound sound = levelMenuScene.activity.clickSound;
            if (sound != null) {
                sound.play();
            }
            return true;
        }
        return true;
    }
}
