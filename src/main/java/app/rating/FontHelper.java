package app.rating;

import android.content.Context;

/**
 * How many characters a Text may hold: the length of the string resource kept for that purpose.
 */
public final class FontHelper {

	private FontHelper() {
	}

	/**
	 * A resource of eight characters allows eight. A missing id throws.
	 */
	public static int getTextLength(Context context, int resId) {
		return context.getResources().getString(resId).length();
	}
}
