package easing;

/**
 * Sizes of nested rings and squares: each one is the one outside it times the ratio, so a scale
 * by ratio squared brings ring i onto ring i + 2 and the pulsing loops without a jump.
 */
public final class EasingFunctions {

	private EasingFunctions() {
	}

	/** The side of ring index of a set whose outer ring has the given side. */
	public static double ease(double ratio, double index, double width, double height, double side) {
		// Example: ratio 0.8, side 100, index 2 gives 100 × 0.64 = 64.
		return side * Math.pow(ratio, index);
	}
}
