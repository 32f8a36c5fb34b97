/*
 * Provides one shared event handler instance, reachable only through INSTANCE because the
 * constructor is private.
 */
package app.session;

import events.Event;
import events.EventHandler;

public final class NullSessionStore implements EventHandler {
    public static final NullSessionStore INSTANCE = new NullSessionStore();

    private NullSessionStore() {
    }

    @Override
    public final void handle(Event event) {
        event.getClass();
        throw null;
    }
}
