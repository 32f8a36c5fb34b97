/* Stand-in for the UMP consent SDK's OnConsentInfoUpdateSuccessListener (obfuscated X0.f_2). */
package X0;

public interface f_2 {
    void a();
}
