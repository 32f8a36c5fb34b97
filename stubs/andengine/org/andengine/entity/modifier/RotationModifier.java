// Stand-in for AndEngine's RotationModifier: turns an entity from one angle (degrees) to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;

public class RotationModifier extends BaseSingleValueSpanModifier {
    public RotationModifier(final float duration, final float fromRotation, final float toRotation) {
        super(duration, fromRotation, toRotation);
    }

    @Override
    protected void onSetValue(final IEntity item, final float percentageDone, final float rotation) {
        item.setRotation(rotation);
    }
}
