/*
 * A FormattedException that only wraps a cause, handing it to the superclass.
 */
package unnamed;

public final class WrappedException extends FormattedException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
}
