/*
 * FormattedException subtype built either from a message, passing 0 along, or from a cause.
 */
package unnamed;

public final class LookupException extends FormattedException {
    public LookupException(String message) {
        super(message, 0);
    }

    public LookupException(Throwable cause) {
        super(cause);
    }
}
