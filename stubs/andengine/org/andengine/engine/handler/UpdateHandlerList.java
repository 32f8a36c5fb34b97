// Stand-in for AndEngine's UpdateHandlerList: runs a list of update handlers, last registered first.
// A handler may register or unregister handlers (itself included) while the list is running.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList {
    private final ArrayList<IUpdateHandler> mHandlers = new ArrayList<IUpdateHandler>();

    public void add(final IUpdateHandler handler) {
        mHandlers.add(handler);
    }

    public boolean remove(final IUpdateHandler handler) {
        return mHandlers.remove(handler);
    }

    public void onUpdate(final float secondsElapsed) {
        if (mHandlers.isEmpty()) {
            return;
        }
        final IUpdateHandler[] handlers = mHandlers.toArray(new IUpdateHandler[0]);
        for (int i = handlers.length - 1; i >= 0; i--) {
            if (mHandlers.contains(handlers[i])) {
                handlers[i].onUpdate(secondsElapsed);
            }
        }
    }
}
