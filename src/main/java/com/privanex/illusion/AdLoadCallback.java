/*
 * Handles the result of an app-open ad request through flags shared on the activity. A loaded ad
 * is stored, given a full-screen callback and shown at once. A failed load clears the stored ad
 * and sends the request to the Unity Ads "video" placement, by a route that depends on the
 * initialisation and consent state. It can also start the promo overlay load.
 */
package com.privanex.illusion;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.unity3d.ads.UnityAds;

final class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    final MainActivity activity;
    AdLoadCallback(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
    // no ad loaded: fall back to Unity Ads video
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        activity.appOpenAd = null;
        // If Unity Ads is not initialised and consent is not yet applied, the request is flagged
        // and initialisation is started here.
        if (!activity.unityAdsInitialized && !activity.consentApplied) {
            activity.videoRequested = true;
            activity.initUnityAds();
        } else if (!activity.unityAdsInitialized && activity.consentApplied) {
            // If consent is already applied but Unity Ads is not yet initialised, the request is
            // only flagged.
            activity.videoRequested = true;
        } else if (activity.unityAdsInitialized) {
            // With Unity Ads already initialised, the ready flag is cleared and a fresh load
            // starts. It turns true again only when VideoAdLoadListener reports success.
            activity.videoAdReady = false;
            UnityAds.load("video", new VideoAdLoadListener(activity));
        }
        // Loads the promo overlay only when the banner is neither ready nor loading.
        if ((activity.promoScene != null) && (!activity.promoScene.isBannerReady()) && (!activity.promoScene.adOverlay.isLoading())) {
            activity.promoScene.adOverlay.load();
        }
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        activity.appOpenAdReady = true;
        activity.appOpenAd = appOpenAd;
        // The callback is attached before showAppOpenAd so that the ad's full-screen events reach
        // SceneCallback.
        appOpenAd.setFullScreenContentCallback(new SceneCallback(this));
        activity.showAppOpenAd();
    }
}
