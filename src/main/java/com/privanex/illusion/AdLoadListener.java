/*
 * Unity Ads load callback tied to one MainActivity: when any placement finishes loading, it sets
 * the activity's unityRewardReady to true, and nothing here ever sets it back to false.
 */
package com.privanex.illusion;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds.UnityAdsLoadError;

final class AdLoadListener implements IUnityAdsLoadListener {
	AdLoadListener(MainActivity activity) {
		this.activity = activity;
	}

	final MainActivity activity;

	/**
	 * Load failures are ignored, so unityRewardReady stays as it was.
	 */
	public void onUnityAdsFailedToLoad(String placementId, UnityAdsLoadError error, String message) {
	}

	public void onUnityAdsAdLoaded(String placementId) {
		activity.unityRewardReady = true;
	}

}
