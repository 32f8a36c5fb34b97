/*
 * On touch-down, calls restart on the award scene passed in, then plays the activity's click sound
 * if one is loaded; the caller chooses the position.
 */
package com.privanex.illusion;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * 60x60 button that restarts the award scene.
 */
final class RestartButton extends Sprite {
	RestartButton(AwardScene awardScene, float x, float y, TextureRegion textureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, 60f, 60f, textureRegion, vertexBufferObjectManager);
		awardscene80 = awardScene;
	}

	final AwardScene awardscene80;
	public final boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		 if (touchEvent.isActionDown()) {
			 awardscene80.restart();
	         if (awardscene80.activity.clickSound != null) awardscene80.activity.clickSound.play();
		 };
		// Returns true for every touch action, so the event is always consumed.
		return true;
	}
}
