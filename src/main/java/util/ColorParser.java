package util;

/**
 * Colour channels given as two hex digits.
 */
public final class ColorParser {

	private ColorParser() {
	}

	/** "ff" is 1, "00" is 0. */
	public static float fromHex(String hex) {
		// "80" gives 128/255, about 0.502; non-hex text throws NumberFormatException.
		return Integer.parseInt(hex, 16) / 255f;
	}
}
