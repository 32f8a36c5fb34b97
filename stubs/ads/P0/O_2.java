/*
 * Stand-in for the UMP consent SDK's internal form loader (obfuscated P0.O_2), called as
 * P0.O_2.a(context).c().b(successListener, failureListener). No network: b() reports a new
 * X0.d_2 form when the consent information says a form is available (X0.ConsentInformation.d())
 * and X0.ConsentInformation.failFormLoad is not set, otherwise an X0.j_2 error; posted to the main looper.
 */
package P0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import X0.ConsentInformation;

public final class O_2 {
    private final Context context;

    private O_2(Context context) {
        this.context = context;
    }

    public static O_2 a(Context context) {
        return new O_2(context);
    }

    /** The form loader: this same object. */
    public O_2 c() {
        return this;
    }

    public void b(X0.l_2 success, X0.k_2 failure) {
        boolean ok = ConsentInformation.getInstance(context).d() && !ConsentInformation.failFormLoad;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                success.a(new X0.d_2());
            } else {
                failure.c(new X0.j_2(1, "No available form can be built."));
            }
        });
    }
}
