/*
 * IllegalArgumentException subclass that only forwards a message, and optionally a cause, to its
 * parent.
 */
package unnamed;

public class InvalidConfigException extends IllegalArgumentException {
    public InvalidConfigException(String message) {
        super(message);
    }

    public InvalidConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
