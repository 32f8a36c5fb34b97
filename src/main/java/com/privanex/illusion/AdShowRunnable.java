/*
 * Runnable that performs one of two ad actions, picked by the action code given at construction.
 * It either shows the Unity video ad with an AdsShowListener for the activity, or makes the
 * activity's banner view visible.
 */
package com.privanex.illusion;

import android.view.View;

import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

final class AdShowRunnable implements Runnable {
   public final int action;
   final MainActivity activity;

   public AdShowRunnable(MainActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   // Action 0 shows the Unity video ad; any other value reveals the banner.
   @Override
   public final void run() {
      int action = this.action;
      MainActivity activity = this.activity;
      switch(action) {
      case 0:
         UnityAds.show(activity.gameActivity, "video", new UnityAdsShowOptions(), new AdsShowListener(activity));
         break;
      default:
         activity.bannerView.setVisibility(View.VISIBLE);
      }

   }
}
