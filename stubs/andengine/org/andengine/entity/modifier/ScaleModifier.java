// Stand-in for AndEngine's ScaleModifier: scales an entity (X as value A, Y as value B).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Only the duration, scale and optional ease constructors exist here, while AndEngine's
 * ScaleModifier also has forms that take a modifier listener.
 */
public class ScaleModifier extends BaseDoubleValueSpanModifier {
    public ScaleModifier(final float duration, final float fromScale, final float toScale) {
        this(duration, fromScale, toScale, fromScale, toScale, null);
    }

    public ScaleModifier(final float duration, final float fromScale, final float toScale,
            final IEaseFunction easeFunction) {
        this(duration, fromScale, toScale, fromScale, toScale, easeFunction);
    }

    public ScaleModifier(final float duration, final float fromScaleX, final float toScaleX,
            final float fromScaleY, final float toScaleY) {
        this(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, null);
    }

    public ScaleModifier(final float duration, final float fromScaleX, final float toScaleX,
            final float fromScaleY, final float toScaleY, final IEaseFunction easeFunction) {
        super(duration, fromScaleX, toScaleX, fromScaleY, toScaleY, easeFunction);
    }

    @Override
    protected void onSetValues(final IEntity item, final float percentageDone, final float scaleX,
            final float scaleY) {
        item.setScale(scaleX, scaleY);
    }
}
