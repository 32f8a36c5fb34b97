/*
 * Stand-in for Google's mobile-ads SDK (AdMob) entry point: no network. initialize() reports
 * completion posted to the main looper; every AdMob load (banner AdView, AppOpenAd,
 * RewardedAd) is filled with a blank ad, reported on the main looper.
 * Test switches: failLoads = true makes every AdMob load fail (no fill);
 * shownAds records each full-screen ad shown ("appOpen" or "rewarded"); resetStandIn() clears both.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MobileAds {
    public static volatile boolean failLoads;
    public static final List<String> shownAds = new CopyOnWriteArrayList<>();

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    /**
     * Ignored here; the real SDK applies it to every later request.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void resetStandIn() {
        failLoads = false;
        shownAds.clear();
    }
}
