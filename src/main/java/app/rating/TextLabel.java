package app.rating;

import org.andengine.entity.text.Text;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A plain text that keeps an anchor and sits left of, centred on or right of it (0, 1 or 2),
 * scaled about its own centre.
 */
public class TextLabel extends Text {

	float anchorX;
	float anchorY;
	int alignment;

	public TextLabel(float pX, float pY, IFont font, CharSequence text, int capacity,
			VertexBufferObjectManager vbom) {
		super(pX, pY, font, text, capacity, vbom);
		anchorX = pX;
		anchorY = pY;
	}

	public void applyText(int ali, String text) {
		setText(text);
		// Scaling about the centre moves the drawn left edge in by width × (1 − scale) / 2, and
		// left undoes that. Width 100 at scale 0.5 gives x = anchor − 25, so the drawn edge sits
		// on the anchor.
		setScaleCenter(getWidth() / 2, getHeight() / 2);
		final float left = anchorX - getWidth() * (1.0f - getScaleX()) / 2;
		// Any other alignment leaves the position as it was but is still stored for layout().
		if (ali == 0) {
			setPosition(left, anchorY - getHeight() * (1.0f - getScaleY()) / 2);
		} else if (ali == 1) {
			setPosition(left - getScaleX() * getWidth() / 2, anchorY - getHeight() * (1.0f - getScaleY()) / 2);
		} else if (ali == 2) {
			setPosition(left - getScaleX() * getWidth(), anchorY - getHeight() * (1.0f - getScaleY()) / 2);
		}
		alignment = ali;
	}

	/** Lays the current text out again, after a scale change. */
	public void layout() {
		applyText(alignment, getText().toString());
	}
}
