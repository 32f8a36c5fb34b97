/*
 * Stand-in for the mobile-ads SDK's AppOpenAd (obfuscated o0.a_2): no network. load() reports
 * k(ad) with a blank ad, or h(f0.i) when MobileAds.failLoads is set; show() records "appOpen" in
 * MobileAds.shownAds and reports onAdShowed then onAdDismissed to the callback set by c(); a second
 * show of the same ad reports onAdFailedToShow. Every callback is posted to the main looper.
 */
package o0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adcallback.AdCallbackBase;
import aderror.AdShowError;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class a_2 {
    private volatile AdCallbackBase fullScreenContentCallback;
    private boolean shown;

    private a_2() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, h0.a_2 callback) {
        boolean fail = MobileAds.failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.h(new f0.i());
            } else {
                callback.k(new a_2());
            }
        });
    }

    /** setFullScreenContentCallback. */
    public void c(AdCallbackBase callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity) {
        AdCallbackBase callback = fullScreenContentCallback;
        boolean reused = shown;
        shown = true;
        if (!reused) {
            MobileAds.shownAds.add("appOpen");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (reused) {
                callback.onAdFailedToShow(new AdShowError());
                return;
            }
            callback.onAdShowed();
            callback.onAdDismissed();
        });
    }
}
