package app.rating;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Confirms the picked stars: they pulse, and the first one's pulse turns the page. */
final class YesButton extends Sprite {

	final RatingScene scene;

	YesButton(RatingScene scene, TextureRegion region, VertexBufferObjectManager vertexBufferManager) {
		super(195.0f, 195.0f, 70.0f, 70.0f, region, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		// Needs a picked rating, and acts once.
		if (touchEvent.isActionDown() && scene.panel.isVisible() && scene.enabled && scene.answered) {
			// Cleared first, so a second tap cannot register the pulses again. starCount is at
			// least 1 here, so the first star always pulses.
			scene.enabled = false;
			for (int i = 0; i < scene.starCount; ++i) {
				scene.stars[i].registerEntityModifier(scene.starPulses[i]);
			}
		}
		return true;
	}
}
