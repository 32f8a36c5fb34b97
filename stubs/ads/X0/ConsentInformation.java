/*
 * Stand-in for the UMP consent SDK's ConsentInformation (the code never names this type; it calls
 * its obfuscated members a()/b()/c()/d()). No network: requestConsentInfoUpdate() succeeds (posted
 * to the main looper) and, by default, consent is not required.
 * Status ints: b() = 0 UNKNOWN, 1 NOT_REQUIRED, 2 REQUIRED, 3 OBTAINED; c() = privacy options
 * 0 UNKNOWN, 1 NOT_REQUIRED, 3 REQUIRED; d() = a consent form is available.
 * Test switches (static, read at each update): consentRequired, privacyOptionsRequired,
 * formAvailable; resetStandIn() restores the defaults and forgets the status.
 */
package X0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    public static final int UNKNOWN = 0;
    public static final int NOT_REQUIRED = 1;
    public static final int REQUIRED = 2;
    public static final int OBTAINED = 3;
    public static final int PRIVACY_OPTIONS_NOT_REQUIRED = 1;
    public static final int PRIVACY_OPTIONS_REQUIRED = 3;

    public static volatile boolean consentRequired;
    public static volatile boolean privacyOptionsRequired;
    public static volatile boolean formAvailable = true;

    private static ConsentInformation instance;

    volatile int status = UNKNOWN;
    private volatile int privacyOptionsStatus = UNKNOWN;

    private ConsentInformation() {
    }

    public static synchronized ConsentInformation getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentInformation();
        }
        return instance;
    }

    public void requestConsentInfoUpdate(Activity activity, f_2 success, e_2 failure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (status != OBTAINED) {
                status = consentRequired ? REQUIRED : NOT_REQUIRED;
            }
            privacyOptionsStatus = privacyOptionsRequired ? PRIVACY_OPTIONS_REQUIRED : PRIVACY_OPTIONS_NOT_REQUIRED;
            if (success != null) {
                success.a();
            }
        });
    }

    /** The consent status. */
    public int b() {
        return status;
    }

    /** The privacy-options requirement status. */
    public int c() {
        return privacyOptionsStatus;
    }

    /** isConsentFormAvailable(), read after the update. */
    public boolean d() {
        return formAvailable;
    }

    public boolean canRequestAds() {
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    public static synchronized void resetStandIn() {
        instance = null;
        consentRequired = false;
        privacyOptionsRequired = false;
        formAvailable = true;
        d_2.privacyFormsShown = 0;
    }
}
