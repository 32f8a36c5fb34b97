package util;

import java.util.Random;

/**
 * One shared source of random numbers.
 */
public final class RandomUtil {

	static final Random RANDOM = new Random();

	private RandomUtil() {
	}

	/** A number from 0 to bound - 1. */
	public static int nextInt(int bound) {
		// bound must be above zero, or IllegalArgumentException is thrown.
		return RANDOM.nextInt(bound);
	}
}
