// Stand-in for AndEngine's BaseModifier: listeners and the started/finished callbacks.
// Not generic: the modified item is always an IEntity. The engine calls the (Object) forms; their
// defaults hand over to the (IEntity) forms, whose defaults notify the listeners, so subclasses
// may override either form and call super with an IEntity.
package org.andengine.util.modifier;

import java.util.ArrayList;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;

public abstract class BaseModifier implements IEntityModifier {
    protected boolean mFinished;
    private final ArrayList<IEntityModifierListener> mModifierListeners = new ArrayList<IEntityModifierListener>(2);

    @Override
    public boolean isFinished() {
        return mFinished;
    }

    @Override
    public void addModifierListener(final IEntityModifierListener listener) {
        if (listener != null) {
            mModifierListeners.add(listener);
        }
    }

    @Override
    public boolean removeModifierListener(final IEntityModifierListener listener) {
        return mModifierListeners.remove(listener);
    }

    protected void onModifierStarted(final Object item) {
        onModifierStarted((IEntity) item);
    }

    protected void onModifierStarted(final IEntity item) {
        for (final IEntityModifierListener listener : mModifierListeners.toArray(new IEntityModifierListener[0])) {
            listener.onModifierStarted(this, item);
        }
    }

    protected void onModifierFinished(final Object item) {
        onModifierFinished((IEntity) item);
    }

    protected void onModifierFinished(final IEntity item) {
        for (final IEntityModifierListener listener : mModifierListeners.toArray(new IEntityModifierListener[0])) {
            listener.onModifierFinished(this, item);
        }
    }
}
