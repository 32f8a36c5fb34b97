/* Stand-in for the UMP consent SDK's FormError (obfuscated X0.j_2). */
package X0;

public class j_2 {
    private final int errorCode;
    private final String message;

    public j_2(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
