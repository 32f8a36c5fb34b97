// Stand-in for AndEngine's EaseCubicIn: cubic ease-in.
// A singleton, as in AndEngine.
package org.andengine.util.modifier.ease;

public class EaseCubicIn implements IEaseFunction {
    private static EaseCubicIn sInstance;

    private EaseCubicIn() {
    }

    public static EaseCubicIn getInstance() {
        if (sInstance == null) {
            sInstance = new EaseCubicIn();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(final float secondsElapsed, final float duration) {
        return getValue(secondsElapsed / duration);
    }

    public static float getValue(final float t) {
        return t * t * t;
    }
}
