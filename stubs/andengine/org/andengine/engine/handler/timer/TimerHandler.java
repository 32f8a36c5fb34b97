// Stand-in for AndEngine's TimerHandler: calls its callback once the given seconds have passed
// (again every period when auto-reset). restart() is AndEngine's reset(): it starts the count anew.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private float mTimerSecondsElapsed;
    private boolean mTimerCallbackTriggered;
    private final ITimerCallback mTimerCallback;

    public TimerHandler(final float timerSeconds, final ITimerCallback callback) {
        this(timerSeconds, false, callback);
    }

    public TimerHandler(final float timerSeconds, final boolean autoReset, final ITimerCallback callback) {
        mTimerSeconds = timerSeconds;
        mAutoReset = autoReset;
        mTimerCallback = callback;
    }

    public boolean isTimerCallbackTriggered() {
        return mTimerCallbackTriggered;
    }

    @Override
    public void onUpdate(final float secondsElapsed) {
        if (mAutoReset) {
            mTimerSecondsElapsed += secondsElapsed;
            if (mTimerSeconds <= 0) {
                mTimerSecondsElapsed = 0;
                mTimerCallback.onTimePassed(this);
                return;
            }
            while (mTimerSecondsElapsed >= mTimerSeconds) {
                mTimerSecondsElapsed -= mTimerSeconds;
                mTimerCallback.onTimePassed(this);
            }
        } else if (!mTimerCallbackTriggered) {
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
