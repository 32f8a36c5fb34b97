package dorvelio;

import app.rating.TextLabel;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Label showing "1" at a caller-chosen x and fixed y of 10; it consumes all touches without acting
 * on them.
 */
final class MarkOneOffsetText extends TextLabel {

	final DorveLioScene board;

	MarkOneOffsetText(DorveLioScene t, float pX, Font pFont, int pCapacity, VertexBufferObjectManager pSpriteVertexBufferObject) {
		super(pX, 10, pFont, "1", pCapacity, pSpriteVertexBufferObject);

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
