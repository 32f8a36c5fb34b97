/*
 * A 120x60 sprite at 70,160. Its first down-touch sets the overlay's shared finished flag before
 * notifying the listener and closing, so a later tap here, or on the Rate or email control,
 * reports nothing.
 */
package app.rating;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Declines the review or the email: the prompt may come again later (answer 2). */
final class NoButton extends Sprite {

	final RatingScene scene;

	NoButton(RatingScene scene, TextureRegion region, VertexBufferObjectManager vertexBufferManager) {
		super(70.0f, 160.0f, 120.0f, 60.0f, region, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		if (touchEvent.isActionDown() && !scene.finished) {
			scene.finished = true;
			scene.listener.onRatingChosen(2);
			scene.close();
		}
		// Every touch is claimed as handled, down or not.
		return true;
	}
}
