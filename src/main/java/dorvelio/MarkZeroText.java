package dorvelio;

import app.rating.TextLabel;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Fixed label showing "0" at (35, 60); it consumes all touches on its area and does nothing else.
 */
final class MarkZeroText extends TextLabel {

	final DorveLioScene board;

	MarkZeroText(DorveLioScene t, Font pFont, int pCapacity, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(35, 60, pFont, "0", pCapacity, pSpriteVertexBufferObject);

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
