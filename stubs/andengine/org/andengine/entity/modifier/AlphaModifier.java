// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha from one value to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseSingleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Only the plain and eased constructors exist here, while AndEngine's AlphaModifier also has forms
 * that take a modifier listener.
 */
public class AlphaModifier extends BaseSingleValueSpanModifier {
    public AlphaModifier(final float duration, final float fromAlpha, final float toAlpha) {
        super(duration, fromAlpha, toAlpha);
    }

    public AlphaModifier(final float duration, final float fromAlpha, final float toAlpha,
            final IEaseFunction easeFunction) {
        super(duration, fromAlpha, toAlpha, easeFunction);
    }

    @Override
    protected void onSetValue(final IEntity item, final float percentageDone, final float alpha) {
        item.setAlpha(alpha);
    }
}
