package unnamed;

/**
 * A failure that knows what went wrong with the service call.
 */
public interface ErrorInfoSource {
    ErrorInfo2 getErrorInfo();
}
