/* Stand-in for the UMP consent SDK's OnConsentFormLoadFailureListener (obfuscated X0.k_2). */
package X0;

public interface k_2 {
    void c(j_2 error);
}
