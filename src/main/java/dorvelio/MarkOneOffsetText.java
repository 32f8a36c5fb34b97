/*
 * Text label showing "1" at y 10, with x chosen by the caller. Each touch is consumed without any
 * action.
 */
package dorvelio;

import app.rating.TextLabel;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MarkOneOffsetText extends TextLabel {

	final DorveLioScene scene;

	MarkOneOffsetText(DorveLioScene scene, float pX, Font pFont, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
		// The text starts as "1"; pCapacity sets how many characters the label can hold.
		super(pX, 10, pFont, "1", pCapacity, pVertexBufferObjectManager);

		this.scene = scene;
	}

	@Override
	public final boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// Both branches return true, so every touch phase is swallowed.
		if (!pSceneTouchEvent.isActionDown()) {
			return true;
		}

		return true;
	}

}
