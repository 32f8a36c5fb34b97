package com.privanex.illusion;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * App-open ad callback: clears the used ad, loads the next one and resets the cooldown.
 */
final class SceneCallback extends FullScreenContentCallback {
   final AdLoadCallback owner;

   SceneCallback(AdLoadCallback callback) {
      this.owner = callback;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      AdLoadCallback callback = this.owner;
      // The ad is cleared first so it is never shown twice.
      callback.activity.appOpenAd = null;
      MainActivity activity = callback.activity;
      activity.loadAppOpenAd();
      // Only a game that was waiting behind the ad resumes, and only when the engine exists.
      if (activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.resumeScene();
      }

      activity.adCooldownCounter = 0;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      AdLoadCallback callback = this.owner;
      // A failed ad is dropped; nothing new is loaded here.
      callback.activity.appOpenAd = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      AdLoadCallback callback = this.owner;
      MainActivity activity = callback.activity;
      activity.adCooldownCounter = 0;
   }
}
