// Stand-in for AndEngine's EaseBackOut: back ease-out (overshoots by the usual 1.70158 factor).
// A singleton, as in AndEngine.
package org.andengine.util.modifier.ease;

public class EaseBackOut implements IEaseFunction {
    private static EaseBackOut sInstance;

    private EaseBackOut() {
    }

    public static EaseBackOut getInstance() {
        if (sInstance == null) {
            sInstance = new EaseBackOut();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(final float secondsElapsed, final float duration) {
        return getValue(secondsElapsed / duration);
    }

    public static float getValue(final float t) {
        final float s = 1.70158f;
        final float u = t - 1;
        return u * u * ((s + 1) * u + s) + 1;
    }
}
