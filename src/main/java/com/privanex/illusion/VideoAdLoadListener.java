/*
 * Marks the activity's video ad as ready when a Unity Ads load finishes. A failed load changes
 * nothing, so the flag stays false after AdLoadCallback has cleared it before loading.
 */
package com.privanex.illusion;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

final class VideoAdLoadListener implements IUnityAdsLoadListener {
    final MainActivity activity;
    VideoAdLoadListener(MainActivity activity)
    {
        super();
        this.activity = activity;
    }
    @Override
        public void onUnityAdsAdLoaded(String placementId) {
            activity.videoAdReady = true;
        }
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {}
}
