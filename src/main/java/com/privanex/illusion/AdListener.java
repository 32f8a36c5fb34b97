package com.privanex.illusion;

import android.util.Log;

import ads.AdCallback;

/**
 * Forwards ad SDK callbacks to analytics and logging, and restores the scene after ads.
 */
final class AdListener implements AdCallback {
    final BannerOverlayScene host;

    AdListener(BannerOverlayScene parentViewAd) {
        this.host = parentViewAd;
    }

    @Override
    public final void onAdEvent(String str, String str2) {
        this.host.hostActivity.logAnalyticsEvent(str, str2);
        // Each callback is also logged with both strings joined with no separator.
        Log.d("MYLOG", str.concat(str2));
    }

    @Override
    public final void onAdAction(String str, String str2) {
        this.host.hostActivity.logAnalyticsEvent(str, str2);
        Log.d("MYLOG", str.concat(str2));
    }

    @Override
    public final void onAdLeftApplication() {
        this.host.hostActivity.resumeScene();
    }

    @Override
    public final void onAdClosed() {
        // After an ad closes outside the promo scene, the overlay handles it; the promo scene is
        // handled on a separate poster thread.
        if (!this.host.hostActivity.currentSceneName.equals("promoScene")) {
            this.host.adOverlay.handleAdClosed();
            return;
        }
        new UiThreadPoster(this.host).start();
    }
}
