package com.privanex.illusion;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Once the ads SDK is ready, loads the app-open ad, the banner and the rewarded ad, in that order.
 */
final class AdsInitListener implements OnInitializationCompleteListener {
   final MainActivity activity;

   AdsInitListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInitializationComplete(InitializationStatus status) {
      MainActivity activity = this.activity;
      activity.loadAppOpenAd();
      activity.loadAdView();
      activity.loadRewardedAd();
   }
}
