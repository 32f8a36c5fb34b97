// Stand-in for AndEngine's EaseQuadOut: quadratic ease-out.
// A singleton, as in AndEngine.
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
    private static EaseQuadOut sInstance;

    private EaseQuadOut() {
    }

    public static EaseQuadOut getInstance() {
        if (sInstance == null) {
            sInstance = new EaseQuadOut();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(final float secondsElapsed, final float duration) {
        return getValue(secondsElapsed / duration);
    }

    public static float getValue(final float t) {
        return -t * (t - 2);
    }
}
