package consent;

/** The error a consent form flow or consent info update ends with: a code and a message. */
public final class ConsentError {
    public final int code;
    public final String message;

    /**
     * Both fields are final, so an error never changes once made.
     */
    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
