/*
 * Full-screen callback for the app-open ad. On dismissal it drops the ad, loads the next one,
 * resumes the scene when currentSceneName is loadingInGameScene and the engine exists, and resets
 * the cooldown counter.
 */
package com.privanex.illusion;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class SceneCallback extends FullScreenContentCallback {
   final AdLoadCallback owner;

   SceneCallback(AdLoadCallback callback) {
      this.owner = callback;
   }

   @Override
   public final void onAdDismissedFullScreenContent() {
      MainActivity activity = this.owner.activity;
      activity.appOpenAd = null;
      activity.loadAppOpenAd();
      if (activity.currentSceneName.equals("loadingInGameScene") && activity.mEngine != null) {
            activity.resumeScene();
      }

      activity.adCooldownCounter = 0;
   }

   @Override
   public final void onAdFailedToShowFullScreenContent(AdError error) {
      // A failed show only drops the ad; no new load starts here.
      this.owner.activity.appOpenAd = null;
   }

   @Override
   public final void onAdShowedFullScreenContent() {
      this.owner.activity.adCooldownCounter = 0;
   }
}
