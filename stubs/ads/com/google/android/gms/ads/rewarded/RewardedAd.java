/*
 * Stand-in for the mobile-ads SDK's RewardedAd: no network. load() reports a blank ad (or, with
 * MobileAds.failLoads, a no-fill error); show() records "rewarded" in MobileAds.shownAds and
 * reports onAdShowed, the reward, then onAdDismissed; a second show of the same ad reports
 * onAdFailedToShow. Every callback is posted to the main looper.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.AdCallbackBase;
import aderror.AdShowError;
import callback.RewardCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {
    private volatile AdCallbackBase fullScreenContentCallback;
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

    public void setFullScreenContentCallback(AdCallbackBase callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, RewardCallback rewardCallback) {
        AdCallbackBase callback = fullScreenContentCallback;
        boolean reused = shown;
        shown = true;
        if (!reused) {
            MobileAds.shownAds.add("rewarded");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reused) {
                if (callback != null) {
                    callback.onAdFailedToShow(new AdShowError());
                }
                return;
            }
            if (callback != null) {
                callback.onAdShowed();
            }
            if (rewardCallback != null) {
                rewardCallback.onRewarded();
            }
            if (callback != null) {
                callback.onAdDismissed();
            }
        });
    }
}
