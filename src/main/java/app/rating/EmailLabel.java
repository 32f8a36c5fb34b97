/*
 * A text placed at height 110 whose first down-touch sets the overlay's finished flag, starts a
 * mailto intent built from its own current text, then notifies the listener and closes the
 * overlay.
 */
package app.rating;

import android.content.Intent;
import android.net.Uri;

import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/** The address on the email page: a tap opens a mail to it (answer 1). */
final class EmailLabel extends TextLabel {

	final RatingScene scene;

	EmailLabel(RatingScene scene, float x, IFont font, int capacity,
			VertexBufferObjectManager vertexBufferManager) {
		super(x, 110.0f, font, "", capacity, vertexBufferManager);
		this.scene = scene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float touchX, float touchY) {
		// finished is shared with the No and Rate buttons, so only one answer is reported per
		// overlay.
		if (touchEvent.isActionDown() && !scene.finished) {
			scene.finished = true;
			try {
				scene.activity.startActivity(new Intent(Intent.ACTION_SENDTO,
						Uri.parse("mailto:" + getText())));
			} catch (Exception e) {
				Debug.e(e);
			}
			scene.listener.onRatingChosen(1);
			scene.close();
		}
		return true;
	}
}
