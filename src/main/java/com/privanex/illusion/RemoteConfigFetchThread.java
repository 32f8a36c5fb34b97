/*
 * Background thread that registers defaults for each remote config key, then starts a
 * fetch-and-activate whose result ConfigFetchListener applies to the same activity.
 */
package com.privanex.illusion;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;

final class RemoteConfigFetchThread extends Thread {
    final MainActivity activity;

    RemoteConfigFetchThread(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        try {
            mainActivity.remoteConfig = FirebaseRemoteConfig.getInstance();

            // Defaults come from the activity's current fields, so a key missing remotely resolves
            // to the value already in use; the listener reads these same keys.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("max_ad_content_rating", "G");
            hashMap.put("interstitial_period", Long.valueOf(mainActivity.adIntervalMillis));
            hashMap.put("show_ad_on_exit", "false");
            hashMap.put("show_banner_for_children", "true");
            hashMap.put("more_button_mode", Integer.valueOf(mainActivity.moreButtonMode));
            hashMap.put("home_interstitial_button_mode", Integer.valueOf(mainActivity.homeInterstitialButtonMode));
            hashMap.put("home_interstitial_offline_mode", Integer.valueOf(mainActivity.homeInterstitialOfflineMode));
            hashMap.put("home_banner_offline_mode", Integer.valueOf(mainActivity.homeBannerOfflineMode));
            hashMap.put("home_interstitial_mode", Integer.valueOf(mainActivity.homeInterstitialMode));
            hashMap.put("direct_button_mode", Integer.valueOf(mainActivity.directButtonMode));
            hashMap.put("more_button_other_value", mainActivity.moreButtonOtherValue);
            hashMap.put("show_my_review_window", Boolean.valueOf(mainActivity.showMyReviewWindow));
            hashMap.put("minimum_rating_for_review", Integer.valueOf(mainActivity.feedbackDialogLimit));
            hashMap.put("ask_for_review_during_the_game", Boolean.valueOf(mainActivity.feedbackEnabled));
            mainActivity.remoteConfig.setDefaultsAsync(hashMap);

            // The listener runs when the task completes; it gets this thread only to reach the
            // activity.
            mainActivity.remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigFetchListener(this));

        } catch (Exception e) {
            // A failure at any step is printed; if it comes before this line, no listener is
            // attached and no config values are applied.
            e.printStackTrace();
        }
    }
}
