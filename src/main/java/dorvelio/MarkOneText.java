/*
 * Text label showing "1" at the fixed point (88, 10). Each touch is consumed without any action.
 */
package dorvelio;

import app.rating.TextLabel;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

final class MarkOneText extends TextLabel {

	final DorveLioScene scene;

	MarkOneText(DorveLioScene scene, Font pFont, int pCapacity, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Only the font and capacity vary; position and initial text are fixed.
		super(88, 10, pFont, "1", pCapacity, pVertexBufferObjectManager);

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
