/* Stand-in for the mobile-ads SDK's FullScreenContentCallback. */
package com.google.android.gms.ads;

/**
 * Unlike the SDK, no onAdClicked or onAdImpression.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
