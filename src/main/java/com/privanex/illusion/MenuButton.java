/*
 * A sprite fixed at y 690. On a touch-down it switches the engine back to the activity's menu
 * scene, calls that scene's onShow, and plays the click sound if one is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MenuButton extends Sprite {
    final GameMenuScene scene;

    MenuButton(GameMenuScene scene, float x, float width, float height, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, 690, width, height, textureRegion, vertexBufferObjectManager);
        this.scene = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            MainActivity activity = scene.activity;
            // Keeps currentSceneName in step with the scene the engine is about to show.
            activity.currentSceneName = "menuScene";
            activity.mEngine.setScene(scene.activity.menuScene);
            scene.activity.menuScene.onShow();

            Sound mSound = scene.activity.clickSound;

            if (mSound != null) {
                mSound.play();
            }
        }
        // Returns true for every touch action, not only down, so each event counts as handled.
        return true;
    }
}
