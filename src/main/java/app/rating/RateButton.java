/*
 * A 128x128 sprite at 266,126. Its first down-touch sets the overlay's shared finished flag,
 * starts a view intent for the store details URI built from scene.packageName, reports the answer
 * and closes the overlay.
 */
package app.rating;

import android.content.Intent;
import android.net.Uri;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/** Opens the store page of the app's package to write a review (answer 0). */
final class RateButton extends Sprite {

	final RatingScene scene;

	RateButton(RatingScene scene, TextureRegion region, VertexBufferObjectManager vertexBufferManager) {
		super(266.0f, 126.0f, 128.0f, 128.0f, region, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		if (touchEvent.isActionDown() && !scene.finished) {
			scene.finished = true;
			try {
				scene.activity.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + scene.packageName)));
			} catch (Exception e) {
				Debug.e(e);
			}
			scene.listener.onRatingChosen(0);
			scene.close();
		}
		return true;
	}
}
