// Stand-in for AndEngine's BaseSingleValueSpanModifier (with BaseDurationModifier folded in):
// moves one value from "from" to "to" over a duration, shaped by an ease function.
// First update: initial value, then onModifierStarted; at the end: final value, finished flag,
// then onModifierFinished. A zero duration jumps straight to the end value.
package org.andengine.util.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseSingleValueSpanModifier extends BaseModifier {
    protected float mDuration;
    protected float mSecondsElapsed;
    protected final IEaseFunction mEaseFunction;
    private boolean mStarted;
    private float mFromValue;
    private float mValueSpan;

    public BaseSingleValueSpanModifier(final float duration, final float fromValue, final float toValue) {
        this(duration, fromValue, toValue, null);
    }

    public BaseSingleValueSpanModifier(final float duration, final float fromValue, final float toValue,
            final IEaseFunction easeFunction) {
        mDuration = duration;
        mFromValue = fromValue;
        mValueSpan = toValue - fromValue;
        mEaseFunction = easeFunction != null ? easeFunction : IEaseFunction.DEFAULT;
    }

    protected abstract void onSetValue(IEntity item, float percentageDone, float value);

    @Override
    public float onUpdate(final float secondsElapsed, final IEntity item) {
        if (mFinished) {
            return 0;
        }
        if (!mStarted) {
            mStarted = true;
            onSetValue(item, 0, mFromValue);
            onModifierStarted((Object) item);
            if (mFinished) {
                return 0;
            }
        }
        final float remaining = mDuration - mSecondsElapsed;
        final float used;
        if (secondsElapsed >= remaining) {
            used = Math.max(0, remaining);
            mSecondsElapsed = Math.max(0, mDuration);
        } else {
            // A negative elapsed time counts as zero here, while AndEngine's BaseDurationModifier
            // adds it unchanged.
            used = Math.max(0, secondsElapsed);
            mSecondsElapsed += used;
        }
        final float percentage = mDuration > 0 ? mEaseFunction.getPercentage(mSecondsElapsed, mDuration) : 1;
        onSetValue(item, percentage, mFromValue + percentage * mValueSpan);
        // Any duration of zero or less ends on the first update, while in AndEngine a duration of
        // -1 means the modifier never finishes.
        if (mSecondsElapsed >= mDuration) {
            mFinished = true;
            onModifierFinished((Object) item);
        }
        return used;
    }

    @Override
    public void reset() {
        mSecondsElapsed = 0;
        mFinished = false;
        mStarted = false;
    }

    public void reset(final float duration, final float fromValue, final float toValue) {
        mDuration = duration;
        mFromValue = fromValue;
        mValueSpan = toValue - fromValue;
        reset();
    }
}
