// Stand-in for AndEngine's LoopEntityModifier, endless form: runs its modifier over and over.
// When the inner modifier finishes it is reset and the leftover time goes into the next round.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier {
    private final IEntityModifier mModifier;

    public LoopEntityModifier(final IEntityModifier modifier) {
        mModifier = modifier;
    }

    @Override
    public float onUpdate(final float secondsElapsed, final IEntity item) {
        float remaining = secondsElapsed;
        while (true) {
            final float used = mModifier.onUpdate(remaining, item);
            remaining -= used;
            if (!mModifier.isFinished()) {
                break;
            }
            mModifier.reset();
            if (remaining <= 0 || used <= 0) {
                break;
            }
        }
        return secondsElapsed;
    }

    @Override
    public void reset() {
        mModifier.reset();
    }
}
