package util;

import com.privanex.illusion.MainActivity;
import com.privanex.illusion.OutlinedText;

/**
 * Puts a string resource into an outlined label, aligned about the label's anchor, and shrinks
 * the label when the text would not fit the 480-wide screen.
 */
public final class TextHelper {

	static final float MAX_WIDTH = 460f;

	private TextHelper() {
	}

	public static void fitText(MainActivity activity, int resId, OutlinedText label, int alignment) {
		final String text = activity.getResources().getString(resId);
		label.setAlignedText(alignment, text);
		// The drawn width is width times scale; 460 leaves 10 spare on each side of the 480-wide
		// screen.
		if (label.getWidth() * label.getScaleX() > MAX_WIDTH) {
			// E.g. width 575 gives scale 0.8, which draws it exactly 460 wide.
			label.setScale(MAX_WIDTH / label.getWidth());
			label.setAlignedText(alignment, text);
		}
	}
}
