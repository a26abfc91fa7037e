// Stand-in for Google UMP's FormError.
package consent;

public class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
