/* Stand-in for the UMP consent SDK's OnConsentInfoUpdateFailureListener (obfuscated X0.e_2). */
package X0;

public interface e_2 {
    void a();
}
