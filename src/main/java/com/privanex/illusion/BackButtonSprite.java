package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;

/**
 * Page-back button for the level menu; all touches are consumed, only ACTION_DOWN acts.
 */
final class BackButtonSprite extends Sprite {
    final LevelMenuScene owner;

    BackButtonSprite(LevelMenuScene levelMenuScene, float y, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        // The first constructor argument is fixed at 0, so the button always sits at x = 0.
        super(0.0f, y, width, height, textureRegion, vertexBufferObjectManager);
        this.owner = levelMenuScene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            LevelMenuScene levelMenuScene = this.owner;
            // Page 0 is the lower bound; pressing back there only plays the click sound.
            if (levelMenuScene.currentPage > 0) {
                levelMenuScene.currentPage--;
                // Cancels any running slide, the swipe modifier and the fling velocity before
                // starting a new slide.
                levelMenuScene.tileLayer.unregisterEntityModifier(levelMenuScene.moveModifier);
                SwipeScrollEntity swipeScrollEntity = levelMenuScene.tileLayer;
                swipeScrollEntity.unregisterEntityModifier(swipeScrollEntity.moveModifier);
                SwipeScrollEntity swipeScrollEntity2 = levelMenuScene.tileLayer;
                swipeScrollEntity2.velocity = 0.0f;
                BaseDoubleValueSpanModifier baseDoubleValueSpanModifier = levelMenuScene.moveModifier;
                float f3 = levelMenuScene.fadeAlpha;
                float x = swipeScrollEntity2.getX();
                int i = -levelMenuScene.currentPage;
                Color color = MainActivity.redColor;
                // slide the tile layer to the new page, 480 units per page
                baseDoubleValueSpanModifier.reset(f3, x, i * 480, levelMenuScene.tileLayer.getY(), levelMenuScene.tileLayer.getY());
                levelMenuScene.tileLayer.registerEntityModifier(levelMenuScene.moveModifier);
                levelMenuScene.refreshPage();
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
