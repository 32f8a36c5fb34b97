/* Stand-in for the UMP consent SDK's OnConsentFormDismissedListener (obfuscated X0.c_2). */
package X0;

public interface c_2 {
    void a();
}
