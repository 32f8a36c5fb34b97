/*
 * Stand-in for the mobile-ads SDK's banner AdListener (renamed callbacks.ActivityEventListener):
 * onPopupShown() = the banner loaded, onPopupDismissed(AdEvent) = it failed to load.
 */
package callbacks;

import events.AdEvent;

public abstract class ActivityEventListener {
    public void onPopupShown() {
    }

    public void onPopupDismissed(AdEvent error) {
    }
}
