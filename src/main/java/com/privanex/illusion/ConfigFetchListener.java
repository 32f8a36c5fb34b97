/*
 * Applies fetched remote config values to MainActivity once the fetch-and-activate task completes,
 * updating its fields and pushing some of them into ad views that already exist. Nothing changes
 * when the task fails. Most keys sit in their own try block, so a bad value skips only that key,
 * while a throw from a key outside those blocks lands in the outer catch and skips every key after
 * it.
 */
package com.privanex.illusion;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.web.BannerAdLayout;

final class ConfigFetchListener implements OnCompleteListener<Boolean> {
    final RemoteConfigFetchThread thread;

    ConfigFetchListener(RemoteConfigFetchThread thread) {
        this.thread = thread;
    }

    @Override
    public final void onComplete(Task<Boolean> result) {
        // A failed fetch leaves every MainActivity field at its current value.
        if (result.isSuccessful()) {
            MainActivity mainActivity = this.thread.activity;
            try {
                String maxRating = mainActivity.remoteConfig.getString("max_ad_content_rating");
                // The rating is applied only when consentMode is below 3; any string other than
                // the four listed leaves maxAdContentRating unchanged.
                if (mainActivity.consentMode < 3) {
                    switch (maxRating) {
                        case "G":
                            mainActivity.maxAdContentRating = "G";
                            break;
                        case "PG":
                            mainActivity.maxAdContentRating = "PG";
                            break;
                        case "T":
                            mainActivity.maxAdContentRating = "T";
                            break;
                        case "MA":
                            mainActivity.maxAdContentRating = "MA";
                            break;
                    }
                }
                try {
                    long interstitialPeriod = mainActivity.remoteConfig.getLong("interstitial_period");
                    // Accepted range is 1 to 300000 inclusive: 60000 is stored, while 0, a
                    // negative value or 400000 keeps the previous adIntervalMillis.
                    if (interstitialPeriod > 0 && interstitialPeriod <= 300000L) {
                        mainActivity.adIntervalMillis = interstitialPeriod;
                    }
                } catch (Exception ignored) {}
                if (mainActivity.remoteConfig.getBoolean("show_ad_on_exit")) {
                    MainActivity.enableAdOnExit(mainActivity);
                    BannerOverlayScene bannerScene = mainActivity.promoScene;
                    // Loads the banner only when the scene exists and the view is neither ready
                    // nor already loading, so no second load starts.
                    if (bannerScene != null && !bannerScene.isBannerReady() && !mainActivity.promoScene.adOverlay.isLoading()) {
                        mainActivity.promoScene.adOverlay.load();
                    }
                }
                if (!mainActivity.remoteConfig.getBoolean("show_banner_for_children")) {
                    MainActivity.disableBannerForChildren(mainActivity);
                    // With consentMode 3 the banner is also hidden now, besides being disabled.
                    if (mainActivity.consentMode == 3) {
                        mainActivity.hideAdBanner();
                    }
                }
                try {
                    // The long is narrowed by an int cast, so a value beyond int range wraps.
                    mainActivity.moreButtonMode = (int) mainActivity.remoteConfig.getLong("more_button_mode");
                } catch (Exception ignored) {}
                try {
                    mainActivity.homeInterstitialButtonMode = (int) mainActivity.remoteConfig.getLong("home_interstitial_button_mode");
                    BannerOverlayScene overlayScene = mainActivity.promoScene;
                    if (overlayScene != null) {
                        // Pushes the new mode into the existing overlay; with no promoScene yet
                        // only the field changes.
                        overlayScene.adOverlay.setButtonMode(mainActivity.homeInterstitialButtonMode);
                    }
                } catch (Exception ignored) {}
                try {
                    mainActivity.homeInterstitialOfflineMode = (int) mainActivity.remoteConfig.getLong("home_interstitial_offline_mode");
                    BannerOverlayScene overlayScene = mainActivity.promoScene;
                    if (overlayScene != null) {
                        overlayScene.adOverlay.setOfflineMode(mainActivity.homeInterstitialOfflineMode);
                    }
                } catch (Exception ignored) {}
                try {
                    mainActivity.homeBannerOfflineMode = (int) mainActivity.remoteConfig.getLong("home_banner_offline_mode");
                    BannerAdLayout adLayout = mainActivity.houseBanner;
                    if (adLayout != null) {
                        adLayout.setOfflineMode(mainActivity.homeBannerOfflineMode);
                    }
                } catch (Exception ignored) {}
                try {
                    mainActivity.homeInterstitialMode = (int) mainActivity.remoteConfig.getLong("home_interstitial_mode");
                } catch (Exception ignored) {}
                try {
                    mainActivity.directButtonMode = (int) mainActivity.remoteConfig.getLong("direct_button_mode");
                } catch (Exception ignored) {}
                try {
                    mainActivity.moreButtonOtherValue = mainActivity.remoteConfig.getString("more_button_other_value");
                } catch (Exception ignored) {}
                // Not guarded by its own try: if this read throws, the outer catch also skips the
                // review limit and the review flag below.
                mainActivity.showMyReviewWindow = mainActivity.remoteConfig.getBoolean("show_my_review_window");
                try {
                    mainActivity.feedbackDialogLimit = (int) mainActivity.remoteConfig.getLong("minimum_rating_for_review");
                } catch (Exception ignored) {}
                mainActivity.feedbackEnabled = mainActivity.remoteConfig.getBoolean("ask_for_review_during_the_game");
            } catch (Exception ignored) {}
        }
    }
}
