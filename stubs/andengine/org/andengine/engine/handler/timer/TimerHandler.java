// Stand-in for AndEngine's TimerHandler: calls its callback once the given seconds have passed.
// restart() is AndEngine's reset(): it starts the count anew.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private float mTimerSecondsElapsed;
    private boolean mTimerCallbackTriggered;
    private final ITimerCallback mTimerCallback;

    public TimerHandler(final float timerSeconds, final ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mTimerCallback = callback;
    }

    @Override
    public void onUpdate(final float secondsElapsed) {
        if (!mTimerCallbackTriggered) {
            mTimerSecondsElapsed += secondsElapsed;
            if (mTimerSecondsElapsed >= mTimerSeconds) {
                mTimerCallbackTriggered = true;
                mTimerCallback.onTimePassed(this);
            }
        }
    }

    @Override
    public void restart() {
        mTimerCallbackTriggered = false;
        mTimerSecondsElapsed = 0;
    }
}
