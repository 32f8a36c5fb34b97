/*
 * Stand-in for the mobile-ads SDK's RewardedAd: no network. load() reports a blank ad (or, with
 * MobileAds.failLoads, a no-fill error); show() records "rewarded" in MobileAds.shownAds and
 * reports onAdShowedFullScreenContent, the reward, then onAdDismissedFullScreenContent; a second
 * show of the same ad reports onAdFailedToShowFullScreenContent. Every callback is posted to the main looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private volatile FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onAdFailedToLoad(new LoadAdError());
            } else {
                callback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardCallback) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        boolean reused = shown;
        shown = true;
        if (!reused) {
            MobileAds.shownAds.add("rewarded");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reused) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError());
                }
                return;
            }
            // Reward and dismissal follow at once here; the real ad waits for the user.
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
            }
            if (rewardCallback != null) {
                rewardCallback.onUserEarnedReward(new RewardItem() {
                });
            }
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
