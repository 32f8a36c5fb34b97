/*
 * Runnable with two jobs chosen by index, each tied to one thread type: index 0 casts the thread
 * to DelayedUiRunner and sets up the activity at startup, any other index casts it to UiPostThread
 * and refreshes one level button. Pairing an index with the other thread type throws
 * ClassCastException.
 */
package com.privanex.illusion;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

final class StartupTask implements Runnable {
    public final int index;
    final Thread thread;

    public StartupTask(Thread thread, int index) {
        this.index = index;
        this.thread = thread;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                // startup: preferences, remote config, scene names and the banner view
                DelayedUiRunner delayedRunner = (DelayedUiRunner) this.thread;
                // With no stored preference, ads are shown.
                delayedRunner.activity.showAds = delayedRunner.activity.preferences.getBoolean("showads", true);
                MainActivity thisActivity = delayedRunner.activity;
                // Analytics starts only for consentMode 1 or 2.
                if (thisActivity.consentMode > 0 && thisActivity.consentMode < 3) {
                    thisActivity.firebaseAnalytics = FirebaseAnalytics.getInstance(thisActivity.gameActivity);
                }
                // The config fetch runs on its own thread, so its values may arrive after the rest
                // of this setup.
                new RemoteConfigFetchThread(thisActivity).start();
                thisActivity.blockLevelUnlocked = thisActivity.preferences.getInt("blockLevelUnlocked", 0);
                thisActivity.sceneHistory.add("startScene");
                thisActivity.sceneHistory.add("menuScene");
                thisActivity.sceneHistory.add("lookAwayScene");
                thisActivity.sceneHistory.add("miniGameSelectScene");
                thisActivity.adView = new AdView(thisActivity);
                thisActivity.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                // INVISIBLE, so the view keeps its layout space while it is hidden.
                thisActivity.adView.setVisibility(View.INVISIBLE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                thisActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Converts to density-independent width: 1080 pixels at density 3.0 gives 360.
                float width = displayMetrics.widthPixels / displayMetrics.density;
                // banner is narrower in landscape
                width *= displayMetrics.widthPixels > displayMetrics.heightPixels ? 0.8f : 1.0f;
                // In landscape, 2400 by 1080 pixels at density 3.0 gives 800, scaled to 640 before
                // the adaptive size is requested.
                thisActivity.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(thisActivity, (int) width));
                thisActivity.adView.setAdListener(new MainActivityCallback(thisActivity));
                thisActivity.adContainer.addView(thisActivity.adView, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.TOP | Gravity.CENTER_HORIZONTAL));
                // The ad cannot take focus.
                thisActivity.adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
                // Mobile ads start only when consent allows requests and the user preference still
                // shows ads.
                if (thisActivity.consentInformation.canRequestAds() && thisActivity.showAds) {
                    thisActivity.initMobileAds();
                    return;
                }
                return;
            default:
                // picks the level button state from coins and rewarded ad availability
                UiPostThread task = (UiPostThread) this.thread;
                // Three outcomes, checked in order: enough coins gives stateTimer; otherwise a
                // rewarded ad that is not ready, or one shown less than actionDelayMillis ago,
                // gives stateMenu; only a ready ad outside that delay gives state 0.
                if (task.owner.activity.coins >= task.owner.activity.maxCoinsUnused) {
                    task.owner.levelButtons[task.kind].setState(task.owner.levelButtons[task.kind].stateTimer);
                    return;
                } else if (!task.owner.activity.isRewardedAdReady() || System.currentTimeMillis() - task.owner.activity.lastAdTime < task.owner.activity.actionDelayMillis) {
                    // Example: with actionDelayMillis at 30000 and the last ad 10000 ms ago, the
                    // difference is under the delay, so the button takes stateMenu even if an ad
                    // is ready.
                    task.owner.levelButtons[task.kind].setState(task.owner.levelButtons[task.kind].stateMenu);
                    return;
                } else {
                    task.owner.levelButtons[task.kind].setState(0);
                    return;
                }
        }
    }
}
