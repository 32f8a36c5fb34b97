/*
 * A button at y 280 that starts a fresh AwardScene in mode 1. On touch-down it hides the ad
 * banner, names the current scene, restarts the new scene and sets it on the engine. It then plays
 * the click sound when one is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class MiniGameSecondButton
        extends ScorePopupSprite {
    final GameMenuScene scene3;

    MiniGameSecondButton(GameMenuScene scene, float x, float width, float height, TextureRegion textureRegion) {
        super(scene, x, 280.0f, width, height, textureRegion, 15);
        this.scene3 = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // The base ScorePopupSprite handler sees every touch event first.
        super.onAreaTouched(touchEvent, touchX, touchY);
        if (touchEvent.isActionDown()) {
            GameMenuScene gameMenuScene = this.scene3;
            gameMenuScene.activity.hideAdBanner();
            MainActivity mainActivity = gameMenuScene.activity;
            mainActivity.currentSceneName = "miniGameScene";
            AwardScene awardScene = new AwardScene(mainActivity, 1);
            // restart runs before setScene, so the scene is reset before it is first shown.
            awardScene.restart();
            gameMenuScene.activity.mEngine.setScene(awardScene);
            Sound sound = gameMenuScene.activity.clickSound;
            if (sound != null) {
                sound.play();
            }
        }
        return true;
    }
}
