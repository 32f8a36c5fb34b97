/*
 * Stand-in for the Unity Ads SDK's banner view: an empty FrameLayout (no network). load() reports
 * onBannerLoaded, posted to the main looper.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerShown(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    private volatile IListener listener;

    /**
     * Placement and size are dropped, unlike the Unity Ads SDK, which loads that placement at that
     * size.
     */
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            IListener l = listener;
            if (l != null) {
                l.onBannerLoaded(this);
            }
        });
    }
}
