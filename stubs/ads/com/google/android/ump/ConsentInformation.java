/*
 * Stand-in for the UMP consent SDK's ConsentInformation, got from
 * UserMessagingPlatform.getConsentInformation(). No network: requestConsentInfoUpdate() succeeds
 * (posted to the main looper) and, by default, consent is not required.
 * Test switches (static, read at each update): consentRequired, privacyOptionsRequired,
 * formAvailable; resetStandIn() restores the defaults and forgets the status.
 */
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    /** The consent status values, as ints. */
    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;

        private ConsentStatus() {
        }
    }

    public enum PrivacyOptionsRequirementStatus {
        UNKNOWN, NOT_REQUIRED, REQUIRED
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public static volatile boolean consentRequired;
    public static volatile boolean privacyOptionsRequired;
    public static volatile boolean formAvailable = true;

    private static ConsentInformation instance;

    volatile int status = ConsentStatus.UNKNOWN;
    private volatile PrivacyOptionsRequirementStatus privacyOptionsStatus = PrivacyOptionsRequirementStatus.UNKNOWN;

    private ConsentInformation() {
    }

    static synchronized ConsentInformation getInstance() {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener success,
            OnConsentInfoUpdateFailureListener failure) {
        // Always succeeds and ignores the activity; the SDK can report failure to the failure
        // listener, which this stub never calls.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != ConsentStatus.OBTAINED) {
                status = consentRequired ? ConsentStatus.REQUIRED : ConsentStatus.NOT_REQUIRED;
            }
            privacyOptionsStatus = privacyOptionsRequired ? PrivacyOptionsRequirementStatus.REQUIRED
                    : PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            if (success != null) {
                success.onConsentInfoUpdateSuccess();
            }
        });
    }

    public int getConsentStatus() {
        return status;
    }

    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        return privacyOptionsStatus;
    }

    /** Read after the update. */
    public boolean isConsentFormAvailable() {
        // Gives the static switch at call time, unlike the SDK, where availability comes from the
        // last update.
        return formAvailable;
    }

    public boolean canRequestAds() {
        return status == ConsentStatus.NOT_REQUIRED || status == ConsentStatus.OBTAINED;
    }

    public static synchronized void resetStandIn() {
        instance = null;
        consentRequired = false;
        privacyOptionsRequired = false;
        formAvailable = true;
        UserMessagingPlatform.privacyFormsShown = 0;
    }
}
