package unnamed;

/** Exception carrying a numeric error code. */
public final class CodedException extends Exception {
    public final int code;

    public CodedException(String message, int code, IllegalArgumentException cause) {
        super(message, cause);
        // The code is kept apart from the message; the cause may be null.
        this.code = code;
    }
}
