/*
 * Reacts to the end of a Unity Ads show for MainActivity. A fully watched ad grants one more
 * unlocked block level and saves it. Every finished show, whatever its state, resets the ad timer,
 * redraws the menu and starts loading the next rewarded video.
 */
package com.privanex.illusion;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

final class AdsShowListener2 implements IUnityAdsShowListener {
    final MainActivity activity;

    AdsShowListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {}

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        // Only COMPLETED grants the reward; a skipped ad still falls through to the timer, refresh
        // and reload below.
        if (state.equals(UnityAds.UnityAdsShowCompletionState.COMPLETED)) {
            activity.blockLevelUnlocked++;
            activity.savePreferences();
        }
        activity.lastAdTime = System.currentTimeMillis();
        activity.menuScene.refresh();
        activity.loadRewardedVideo();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {}

    @Override
    public final void onUnityAdsShowStart(String placementId) {}
}
