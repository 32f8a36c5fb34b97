// Stand-in for AndEngine's BaseModifier: the finished flag and the started/finished callbacks.
// Not generic: the modified item is always an IEntity. The engine calls the (Object) forms; their
// defaults hand over to the (IEntity) forms, which do nothing, so subclasses may override either
// form and call super with an IEntity.
package org.andengine.util.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;

public abstract class BaseModifier implements IEntityModifier {
    protected boolean mFinished;

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    protected void onModifierStarted(final Object item) {
        onModifierStarted((IEntity) item);
    }

    /**
     * Unlike AndEngine's BaseModifier, no modifier listeners are notified here.
     */
    protected void onModifierStarted(final IEntity item) {
    }

    protected void onModifierFinished(final Object item) {
        onModifierFinished((IEntity) item);
    }

    protected void onModifierFinished(final IEntity item) {
    }
}
