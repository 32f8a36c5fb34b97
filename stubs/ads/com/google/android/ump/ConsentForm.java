/*
 * Stand-in for the UMP consent SDK's ConsentForm, made by UserMessagingPlatform.loadConsentForm().
 * No UI: show() sets the consent status to OBTAINED and reports the dismissal, with no error,
 * posted to the main looper.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    ConsentForm() {
    }

    public void show(Activity activity, OnConsentFormDismissedListener dismissedListener) {
        dismiss(dismissedListener);
    }

    static void dismiss(OnConsentFormDismissedListener dismissedListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Always OBTAINED; the real form follows the user's choice.
            ConsentInformation.getInstance().status = ConsentInformation.ConsentStatus.OBTAINED;
            if (dismissedListener != null) {
                dismissedListener.onConsentFormDismissed(null);
            }
        });
    }
}
