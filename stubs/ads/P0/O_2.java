/*
 * Stand-in for the UMP consent SDK's internal form loader (obfuscated P0.O_2), called as
 * P0.O_2.a(context).c().b(successListener, failureListener). No network: b() reports a new
 * X0.d_2 form, posted to the main looper. The app asks for a form only when the consent
 * information says one is available (X0.ConsentInformation.d()), so the load never fails.
 */
package P0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class O_2 {
    private O_2() {
    }

    public static O_2 a(Context context) {
        return new O_2();
    }

    /** The form loader: this same object. */
    public O_2 c() {
        return this;
    }

    public void b(X0.l_2 success, X0.k_2 failure) {
        new Handler(Looper.getMainLooper()).post(() -> success.a(new X0.d_2()));
    }
}
