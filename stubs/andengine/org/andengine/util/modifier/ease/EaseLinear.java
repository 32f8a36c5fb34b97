// Stand-in for AndEngine's EaseLinear: linear: progress equals elapsed time fraction.
// A singleton, as in AndEngine.
package org.andengine.util.modifier.ease;

public class EaseLinear implements IEaseFunction {
    private static EaseLinear sInstance;

    private EaseLinear() {
    }

    public static EaseLinear getInstance() {
        if (sInstance == null) {
            sInstance = new EaseLinear();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(final float secondsElapsed, final float duration) {
        return getValue(secondsElapsed / duration);
    }

    public static float getValue(final float t) {
        return t;
    }
}
