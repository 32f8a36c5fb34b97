/*
 * Runs on the UI thread after DelayedUiThread's short pause, and starts ad and analytics setup
 * from the activity's consent state. With ads on, mobile ads start when consent allows requesting
 * ads; otherwise the Unity Ads request flags are raised and Unity Ads is initialised.
 */
package com.privanex.illusion;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsRunnable implements Runnable {
    final DelayedUiThread thread;

    AnalyticsRunnable(DelayedUiThread delayedUiThread) {
        this.thread = delayedUiThread;
    }

    @Override
    public final void run() {
        DelayedUiThread thread = this.thread;
        // The second branch runs only when showAds is true but canRequestAds is false.
        if (thread.activity.consentInformation.canRequestAds() && thread.activity.showAds) {
            thread.activity.initMobileAds();
        } else if (thread.activity.showAds) {
            thread.activity.videoRequested = true;
            thread.activity.unityAdsRequested = true;
            thread.activity.pendingUnityAdsInit = true;
            thread.activity.initUnityAds();
        }

        // Both bounds are strict: a consentMode of 0, or of 3 and above, leaves firebaseAnalytics
        // unset.
        if (thread.activity.consentMode > 0 && thread.activity.consentMode < 3) {
            thread.activity.firebaseAnalytics = FirebaseAnalytics.getInstance(thread.activity.gameActivity);
        }
    }
}
