// Stand-in for AndEngine's EaseCubicOut: cubic ease-out.
// A singleton, as in AndEngine.
package org.andengine.util.modifier.ease;

public class EaseCubicOut implements IEaseFunction {
    private static EaseCubicOut sInstance;

    private EaseCubicOut() {
    }

    public static EaseCubicOut getInstance() {
        if (sInstance == null) {
            sInstance = new EaseCubicOut();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(final float secondsElapsed, final float duration) {
        return getValue(secondsElapsed / duration);
    }

    public static float getValue(final float t) {
        final float u = t - 1;
        return u * u * u + 1;
    }
}
