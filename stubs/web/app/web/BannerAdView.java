/*
 * Stand-in for the studio's house-ads module (app.web) full-screen promo ad: an AndEngine Entity
 * with no content. Its server can't be had,
 * so load() fills it with a blank ad (posted to the main looper).
 * show() makes it visible, records the ad unit id in shownAds, reports
 * onAdEvent("home_interstitial", "shown"), then, posted to the main looper, hides it and reports
 * onAdClosed(). A load is reported as onAdEvent("home_interstitial", "loaded").
 * resetStandIn() clears the records.
 */
package app.web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;

public class BannerAdView extends Entity {
    public static final List<String> shownAds = new CopyOnWriteArrayList<>();

    private final String adUnitId;
    private final AdCallback callback;
    private volatile boolean ready;
    private volatile boolean loading;

    public BannerAdView(Context context, String adUnitId, int adSize, Scene scene, AdCallback callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
        setVisible(false);
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load() {
        if (loading || ready) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            ready = true;
            callback.onAdEvent("home_interstitial", "loaded");
        });
    }

    /** Shows the loaded ad; returns false (and does nothing) when none is ready. */
    public boolean show() {
        if (!ready) {
            return false;
        }
        ready = false;
        setVisible(true);
        shownAds.add(adUnitId);
        callback.onAdEvent("home_interstitial", "shown");
        new Handler(Looper.getMainLooper()).post(() -> {
            setVisible(false);
            callback.onAdClosed();
        });
        return true;
    }

    /** After a close outside the promo scene: hide, and load the next ad. */
    public void handleAdClosed() {
        setVisible(false);
        load();
    }

    public void setButtonMode(int mode) {
    }

    public void setOfflineMode(int mode) {
    }

    public static void resetStandIn() {
        shownAds.clear();
    }
}
