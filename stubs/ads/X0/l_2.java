/* Stand-in for the UMP consent SDK's OnConsentFormLoadSuccessListener (obfuscated X0.l_2). */
package X0;

public interface l_2 {
    void a(d_2 form);
}
