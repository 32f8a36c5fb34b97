package com.privanex.illusion;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAds.UnityAdsShowCompletionState;
import com.unity3d.ads.UnityAds.UnityAdsShowError;

final class AdsShowListener implements IUnityAdsShowListener {
	final MainActivity activity;
	
	AdsShowListener(final MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onUnityAdsShowStart(final String placementId) {
	}
	
	@Override
	public final void onUnityAdsShowFailure(final String placementId, final UnityAdsShowError error, final String errorMessage) {
	}
	
	@Override
	public final void onUnityAdsShowClick(final String placementId) {
	}
	
	/**
	 * Runs whatever the completion state, so a skipped ad and a finished ad both resume the game
	 * and reset the cooldown.
	 */
	@Override
	public final void onUnityAdsShowComplete(final String placementId, final UnityAdsShowCompletionState state) {
		// Skipped and completed ads are handled the same way
		final MainActivity activityRef = this.activity;
		// The scene is resumed only while the in-game loading scene is current and the engine
		// exists; other scenes stay as they are.
		if (activityRef.currentSceneName.equals("loadingInGameScene")) {
			if (activityRef.mEngine != null) {
				activityRef.resumeScene();
			}
		}
		
		// Reset the ad cooldown counter
		activityRef.adCooldownCounter = 0;
		
		// Set ad state bool to false, as no ad is on screen now
		activityRef.adShowing = false;
		
		// Load the video ad again
		UnityAds.load("video",
				new VideoAdLoadListener(activityRef));
	}
}
