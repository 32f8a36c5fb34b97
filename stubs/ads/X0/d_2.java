/*
 * Stand-in for the UMP consent SDK's ConsentForm (obfuscated X0.d_2), made by the P0.O_2 loader.
 * No UI: show() sets the consent status to OBTAINED and reports the dismissal to its X0.c_2,
 * posted to the main looper. showPrivacyOptionsForm() (UMP's
 * UserMessagingPlatform.showPrivacyOptionsForm) does the same for the privacy-options form.
 * Test record: privacyFormsShown.
 */
package X0;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class d_2 {
    public static volatile int privacyFormsShown;

    public d_2() {
    }

    public void show(Activity activity, c_2 dismissedListener) {
        dismiss(activity, dismissedListener);
    }

    public static void showPrivacyOptionsForm(Activity activity, c_2 dismissedListener) {
        privacyFormsShown++;
        dismiss(activity, dismissedListener);
    }

    private static void dismiss(Activity activity, c_2 dismissedListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConsentInformation.getInstance(activity).status = ConsentInformation.OBTAINED;
            if (dismissedListener != null) {
                dismissedListener.a();
            }
        });
    }
}
