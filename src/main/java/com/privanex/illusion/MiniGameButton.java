/*
 * A 60x60 sprite button at x=10 on the award scene. On touch-down it refreshes the mini-game
 * select scene's counter, makes the engine show that scene, records it as the current scene name
 * and refreshes ads, then plays the click sound if one is loaded.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MiniGameButton extends Sprite {
	MiniGameButton(AwardScene awardScene, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(10f, y, 60f, 60f, textureRegion, vertexBufferObjectManager);
		awardscene10 = awardScene;
	}

	final AwardScene awardscene10;
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		 if (touchEvent.isActionDown()) {
	         awardscene10.activity.miniGameSelectScene.refreshCounter();
	         awardscene10.activity.mEngine.setScene(awardscene10.activity.miniGameSelectScene);
	         awardscene10.activity.currentSceneName = "miniGameSelectScene";
	         awardscene10.activity.refreshAds();
	         if (awardscene10.activity.clickSound != null) awardscene10.activity.clickSound.play();
		 };
		// Returns true for every action, so moves and releases are reported as handled too.
		return true;
	}
}
