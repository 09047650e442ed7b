/*
 * Parse failure built from a message, which is passed on with a 0 argument to FormattedException,
 * or from an underlying cause.
 */
package unnamed;

public final class ParseException extends FormattedException {
    public ParseException(String message) {
        super(message, 0);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
