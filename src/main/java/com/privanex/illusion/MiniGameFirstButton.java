/*
 * A button at y 280 that starts a fresh AwardScene in mode 0. On touch-down it hides the ad
 * banner, names the current scene, restarts the new scene and hands it to the engine. It then
 * plays the click sound if one is loaded.
 */
package com.privanex.illusion;

import org.andengine.audio.sound.Sound;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

final class MiniGameFirstButton extends ScorePopupSprite {
    final GameMenuScene scene2;

    MiniGameFirstButton(GameMenuScene scene, float x, float width, float height, TextureRegion textureRegion) {
        super(scene, x, 280, width, height, textureRegion, 10);
        scene2 = scene;
    }

    @Override
    public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
        // Base ScorePopupSprite handling runs for every touch event before the down check.
        super.onAreaTouched(touchEvent, touchX, touchY);
        if (touchEvent.isActionDown()) {
            GameMenuScene scene = scene2;
            scene.activity.hideAdBanner();
            MainActivity activity = scene.activity;
            activity.currentSceneName = "miniGameScene";
            // A new scene is built on each press rather than reused.
            AwardScene aw = new AwardScene(activity,0);
            aw.restart();
            scene.activity.mEngine.setScene(aw);

            Sound mSound = scene.activity.clickSound;

            if (mSound != null) {
                mSound.play();
            }
        }
        return true;
    }
}
