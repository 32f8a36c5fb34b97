// Stand-in for AndEngine's EaseBounceIn: bounce ease-in (the mirror of a bounce-out curve).
// A singleton, as in AndEngine.
package org.andengine.util.modifier.ease;

public class EaseBounceIn implements IEaseFunction {
    private static EaseBounceIn sInstance;

    private EaseBounceIn() {
    }

    public static EaseBounceIn getInstance() {
        if (sInstance == null) {
            sInstance = new EaseBounceIn();
        }
        return sInstance;
    }

    @Override
    public float getPercentage(final float secondsElapsed, final float duration) {
        return getValue(secondsElapsed / duration);
    }

    public static float getValue(final float t) {
        return 1 - bounceOut(1 - t);
    }

    private static float bounceOut(float t) {
        if (t < 1 / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        return 7.5625f * t * t + 0.984375f;
    }
}
