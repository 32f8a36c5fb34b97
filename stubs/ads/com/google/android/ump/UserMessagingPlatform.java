/*
 * Stand-in for the UMP consent SDK's UserMessagingPlatform. No network: loadConsentForm() reports a
 * new ConsentForm, posted to the main looper. The app asks for a form only when the consent
 * information says one is available (ConsentInformation.isConsentFormAvailable()), so the load
 * never fails. showPrivacyOptionsForm() does what ConsentForm.show() does.
 * Test record: privacyFormsShown.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static volatile int privacyFormsShown;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return ConsentInformation.getInstance();
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success,
            OnConsentFormLoadFailureListener failure) {
        new Handler(Looper.getMainLooper()).post(() -> success.onConsentFormLoadSuccess(new ConsentForm()));
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener dismissedListener) {
        privacyFormsShown++;
        ConsentForm.dismiss(dismissedListener);
    }
}
