// Stand-in for AndEngine's EntityModifierList: the modifiers registered on one entity.
// Walks a snapshot backwards; a modifier is dropped after its update only if it is still finished
// then (its callbacks may have reset and re-registered it). Registering a modifier that is already
// in the list does not add it twice.
package org.andengine.entity.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class EntityModifierList {
    private final IEntity mTarget;
    private final ArrayList<IEntityModifier> mModifiers = new ArrayList<IEntityModifier>();

    public EntityModifierList(final IEntity target) {
        mTarget = target;
    }

    /**
     * A modifier already in the list is skipped here, whereas AndEngine's list would add it a
     * second time.
     */
    public void add(final IEntityModifier modifier) {
        if (!mModifiers.contains(modifier)) {
            mModifiers.add(modifier);
        }
    }

    public boolean remove(final IEntityModifier modifier) {
        return mModifiers.remove(modifier);
    }

    public void onUpdate(final float secondsElapsed) {
        if (mModifiers.isEmpty()) {
            return;
        }
        final IEntityModifier[] modifiers = mModifiers.toArray(new IEntityModifier[0]);
        for (int i = modifiers.length - 1; i >= 0; i--) {
            final IEntityModifier modifier = modifiers[i];
            if (!mModifiers.contains(modifier)) {
                continue;
            }
            modifier.onUpdate(secondsElapsed, mTarget);
            if (modifier.isFinished()) {
                mModifiers.remove(modifier);
            }
        }
    }
}
