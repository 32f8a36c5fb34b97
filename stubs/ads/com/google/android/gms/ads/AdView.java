/*
 * Stand-in for the mobile-ads SDK's banner AdView: an empty FrameLayout, no network. loadAd()
 * reports to its AdListener, posted to the main looper: onAdLoaded() when loaded,
 * onAdFailedToLoad(LoadAdError) when MobileAds.failLoads is set.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private volatile AdListener adListener;

    public AdView(Activity activity) {
        super(activity);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Ignored; the real AdView needs both size and unit id set.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (listener == null) {
                return;
            }
            if (fail) {
                listener.onAdFailedToLoad(new LoadAdError());
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
