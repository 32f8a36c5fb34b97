// Stand-in for AndEngine's BaseDoubleValueSpanModifier: moves two values (A and B) together, with
// the same timing and ease. Base of ScaleModifier and MoveModifier.
package org.andengine.util.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseDoubleValueSpanModifier extends BaseSingleValueSpanModifier {
    private float mFromValueB;
    private float mValueSpanB;

    public BaseDoubleValueSpanModifier(final float duration, final float fromValueA, final float toValueA,
            final float fromValueB, final float toValueB, final IEaseFunction easeFunction) {
        super(duration, fromValueA, toValueA, easeFunction);
        mFromValueB = fromValueB;
        mValueSpanB = toValueB - fromValueB;
    }

    /**
     * Also receives the starting values at percentage 0, while AndEngine's class has a separate
     * onSetInitialValues for that.
     */
    protected abstract void onSetValues(IEntity item, float percentageDone, float valueA, float valueB);

    @Override
    protected void onSetValue(final IEntity item, final float percentageDone, final float valueA) {
        onSetValues(item, percentageDone, valueA, mFromValueB + percentageDone * mValueSpanB);
    }

    public void reset(final float duration, final float fromValueA, final float toValueA,
            final float fromValueB, final float toValueB) {
        mFromValueB = fromValueB;
        mValueSpanB = toValueB - fromValueB;
        reset(duration, fromValueA, toValueA);
    }
}
