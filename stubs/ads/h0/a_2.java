/*
 * Stand-in for the mobile-ads SDK's AppOpenAd.AppOpenAdLoadCallback (obfuscated h0.a_2):
 * k(Object) = loaded (the argument is an o0.a_2), h(f0.i) = failed to load.
 */
package h0;

public abstract class a_2 {
    public void k(Object ad) {
    }

    public void h(f0.i error) {
    }
}
