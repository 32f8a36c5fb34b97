package com.privanex.illusion;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Shared runnable: index 0 treats the thread as a DelayedUiRunner and runs startup, and any other
 * index treats it as a UiPostThread and updates a level button.
 */
final class StartupTask implements Runnable {
    public final int index;
    final Thread thread;

    public StartupTask(Thread thread, int i) {
        this.index = i;
        this.thread = thread;
    }

    @Override
    public final void run() {
        int taskIndex = this.index;
        Thread target = this.thread;
        switch (taskIndex) {
            case 0:
                // startup: preferences, remote config, scene names and the banner view
                DelayedUiRunner delayedRunner = (DelayedUiRunner) target;
                delayedRunner.activity.showAds = delayedRunner.activity.preferences.getBoolean("showads", true);
                MainActivity thisActivity = delayedRunner.activity;
                // Analytics is created only for consentMode 1 or 2.
                if (thisActivity.consentMode > 0 && thisActivity.consentMode < 3) {
                    thisActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(thisActivity.gameActivity);
                }
                new RemoteConfigFetchThread(thisActivity).start();
                thisActivity.blockLevelUnlocked = thisActivity.preferences.getInt("blockLevelUnlocked", 0);
                thisActivity.sceneHistory.add("startScene");
                thisActivity.sceneHistory.add("menuScene");
                thisActivity.sceneHistory.add("lookAwayScene");
                thisActivity.sceneHistory.add("miniGameSelectScene");
                thisActivity.interstitialAd = new AdView(thisActivity);
                thisActivity.interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                // The value 4 is View.INVISIBLE, so the view keeps its layout space while it is
                // hidden.
                thisActivity.interstitialAd.setVisibility(4);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                thisActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Width is in dp, for example 1080 px at density 3.0 gives 360.
                float width = displayMetrics.widthPixels / displayMetrics.density;
                // banner is narrower in landscape
                width *= ((float) displayMetrics.widthPixels) > ((float) displayMetrics.heightPixels) ? 0.8f : 1.0f;
                thisActivity.interstitialAd.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(thisActivity, (int) width));
                thisActivity.interstitialAd.setAdListener(new MainActivityCallback(thisActivity));
                // -2 is WRAP_CONTENT and 49 is Gravity.TOP | CENTER_HORIZONTAL.
                thisActivity.adContainer.addView(thisActivity.interstitialAd, new FrameLayout.LayoutParams(-2, -2, 49));
                // The value 393216 is FOCUS_BLOCK_DESCENDANTS, so the ad cannot take focus.
                thisActivity.interstitialAd.setDescendantFocusability(393216);
                // Ads start only with consent and when the showads preference is on. Both branches
                // return.
                if (thisActivity.consentForm.canRequestAds() && thisActivity.showAds) {
                    thisActivity.initMobileAds();
                    return;
                }
                return;
            default:
                // picks the level button state from coins and rewarded ad availability
                UiPostThread task = (UiPostThread) target;
                // The coin cap takes priority over ad availability.
                if (task.owner.activity.coins >= task.owner.activity.maxCoinsUnused) {
                    task.owner.levelButtons[task.kind].setState(task.owner.levelButtons[task.kind].stateTimer);
                    return;
                } else if (!task.owner.activity.isRewardedAdReady() || System.currentTimeMillis() - task.owner.activity.lastAdTime < task.owner.activity.actionDelayMillis) {
                    task.owner.levelButtons[task.kind].setState(task.owner.levelButtons[task.kind].stateMenu);
                    return;
                } else {
                    task.owner.levelButtons[task.kind].setState(0);
                    return;
                }
        }
    }
}
