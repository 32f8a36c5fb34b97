/*
 * Stand-in for the Unity Ads SDK's UnityAds entry point: no network. Every load is filled with a
 * blank ad; a show plays nothing and reports start, then complete (COMPLETED). Like the real SDK,
 * every callback is posted to the main looper, and a placement must be loaded before each show
 * (otherwise onUnityAdsShowFailure(NOT_READY)).
 * Test record: shownPlacements records each placement shown; resetStandIn() clears all of it.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    /** Initialization and loads never fail here: the listeners' signatures name these types only. */
    public enum UnityAdsInitializationError { }

    public enum UnityAdsLoadError { }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    public static final List<String> shownPlacements = new CopyOnWriteArrayList<>();

    private static final Set<String> loaded = ConcurrentHashMap.newKeySet();

    private UnityAds() {
    }

    /**
     * gameId and testMode are ignored and initialization always completes here, while the real SDK
     * can report onInitializationFailed, for example for an invalid game ID.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
            IUnityAdsInitializationListener listener) {
        post(() -> {
            if (listener != null) {
                listener.onInitializationComplete();
            }
        });
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        post(() -> {
            loaded.add(placementId);
            if (listener != null) {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
            IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) {
            post(() -> {
                if (listener != null) {
                    listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY,
                            "Placement " + placementId + " is not ready to be shown");
                }
            });
            return;
        }
        shownPlacements.add(placementId);
        post(() -> {
            if (listener != null) {
                listener.onUnityAdsShowStart(placementId);
                listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
            }
        });
    }

    public static void resetStandIn() {
        loaded.clear();
        shownPlacements.clear();
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
