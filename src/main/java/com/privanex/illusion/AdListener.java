/*
 * Forwards ad SDK callbacks to the host scene's activity. Events and actions go to analytics and
 * to logcat, and leaving the app resumes the scene. A close is routed by the activity's current
 * scene name.
 */
package com.privanex.illusion;

import android.util.Log;

import ads.AdCallback;

final class AdListener implements AdCallback {
    final BannerOverlayScene host;

    AdListener(BannerOverlayScene host) {
        this.host = host;
    }

    @Override
    public final void onAdEvent(String event, String value) {
        this.host.hostActivity.logAnalyticsEvent(event, value);
        // concat adds no separator, so the event "loaded" with the value "ok" logs as "loadedok".
        Log.d("MYLOG", event.concat(value));
    }

    @Override
    public final void onAdAction(String action, String value) {
        this.host.hostActivity.logAnalyticsEvent(action, value);
        Log.d("MYLOG", action.concat(value));
    }

    @Override
    public final void onAdLeftApplication() {
        this.host.hostActivity.resumeScene();
    }

    @Override
    public final void onAdClosed() {
        // On any scene other than "promoScene", the overlay handles the close at once; only
        // "promoScene" starts a UiThreadPoster for the host instead.
        if (!this.host.hostActivity.currentSceneName.equals("promoScene")) {
            this.host.adOverlay.handleAdClosed();
            return;
        }
        new UiThreadPoster(this.host).start();
    }
}
