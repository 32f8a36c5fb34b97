/* Stand-in for the UMP consent SDK's FormError (obfuscated X0.j_2). */
package X0;

public class j_2 {
    private final String message;

    public j_2(int errorCode, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
