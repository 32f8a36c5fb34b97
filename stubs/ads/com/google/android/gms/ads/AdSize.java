/*
 * Stand-in for the mobile-ads SDK's AdSize. getCurrentOrientationAnchoredAdaptiveBannerAdSize()
 * gives the anchored adaptive banner size; the blank banner draws nothing, so the size holds no
 * dimensions.
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private AdSize() {
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
