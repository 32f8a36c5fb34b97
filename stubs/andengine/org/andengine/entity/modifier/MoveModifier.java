// Stand-in for AndEngine's MoveModifier (GLES2 argument order: duration, fromX, toX, fromY, toY):
// moves an entity's position (X as value A, Y as value B).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends BaseDoubleValueSpanModifier {
    public MoveModifier(final float duration, final float fromX, final float toX, final float fromY,
            final float toY) {
        this(duration, fromX, toX, fromY, toY, null);
    }

    public MoveModifier(final float duration, final float fromX, final float toX, final float fromY,
            final float toY, final IEaseFunction easeFunction) {
        super(duration, fromX, toX, fromY, toY, easeFunction);
    }

    @Override
    protected void onSetValues(final IEntity item, final float percentageDone, final float x, final float y) {
        item.setPosition(x, y);
    }
}
