// Stand-in for AndEngine's IEaseFunction: maps elapsed/duration to a progress percentage.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    IEaseFunction DEFAULT = EaseLinear.getInstance();

    float getPercentage(float secondsElapsed, float duration);
}
