package dorvelio;

import app.rating.TextLabel;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Fixed label showing "1" at (88, 10); it swallows every touch on its area and does nothing with
 * it.
 */
final class MarkOneText extends TextLabel {

	final DorveLioScene board;

	MarkOneText(DorveLioScene t, Font pFont, int pCapacity, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(88, 10, pFont, "1", pCapacity, pSpriteVertexBufferObject);

		board = t;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent touchEvent,
			final float sceneX, final float sceneY) {
		// Both branches return true, so every touch is consumed regardless of action.
		if (!touchEvent.isActionDown()) {
			return true;
		}

		return true;
	}

}
