/*
 * Scene holding one BannerAdView built from the activity's ad settings, with this scene and an
 * AdListener as its callbacks; isBannerReady reports that view's readiness.
 */
package com.privanex.illusion;

import app.web.BannerAdView;

public final class BannerOverlayScene extends MenuScene3 {
    final MainActivity hostActivity;

    BannerAdView adOverlay;

    public BannerOverlayScene(MainActivity mainActivity) {
        super(mainActivity);
        this.hostActivity = mainActivity;
        this.adOverlay = new BannerAdView(this.hostActivity.gameActivity, this.hostActivity.adUnitId, this.hostActivity.adSize, this, new AdListener(this));
        attachChild(this.adOverlay);
        this.adOverlay.setZIndex(20);
        // Re-sorting applies the z-index of 20 to the draw order.
        sortChildren();
    }

    public final boolean isBannerReady() {
        return this.adOverlay.isReady();
    }
}
