/* Stand-in for the mobile-ads SDK's FullScreenContentCallback (renamed adcallback.AdCallbackBase). */
package adcallback;

import aderror.AdShowError;

public abstract class AdCallbackBase {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdShowError error) {
    }
}
