/*
 * Stand-in for the mobile-ads SDK's AdSize (renamed ads.AdSizeSpec). create() gives the anchored
 * adaptive banner size; the blank banner draws nothing, so the size holds no dimensions.
 */
package ads;

import android.app.Activity;

public final class AdSizeSpec {
    private AdSizeSpec() {
    }

    public static AdSizeSpec create(Activity activity, int width) {
        return new AdSizeSpec();
    }
}
