/*
 * Sprite button at y 690 in the level menu. On touch down it makes the start scene current,
 * records startScene in currentSceneName and plays the click sound when one is loaded.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class StartSceneButton extends Sprite {
    final LevelMenuScene owner;

    StartSceneButton(LevelMenuScene host, float xPosition,
                     float width, float height,
                     TextureRegion texture,
                     VertexBufferObjectManager manager) {
        super(xPosition, 690f, width, height, texture, manager);
        this.owner = host;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        if (touchEvent.isActionDown()) {
            MainActivity activity = owner.activity;
            activity.mEngine.setScene(activity.startScene);
            // The name is set right after setScene so that code checking currentSceneName, such as
            // SceneCallback, sees the scene that is shown.
            activity.currentSceneName = "startScene";
            if (activity.clickSound != null) {
                activity.clickSound.play();
            }
        }
        return true;
    }
}
