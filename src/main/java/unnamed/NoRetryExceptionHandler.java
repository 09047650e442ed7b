/*
 * A FailureHandlerBase that returns false from handleException for every throwable.
 */
package unnamed;

public final class NoRetryExceptionHandler extends FailureHandlerBase {
    public NoRetryExceptionHandler(IngestMarkerFactory factory) {
        super(factory);
    }

    @Override
    public final boolean handleException(Throwable e) {
        return false;
    }
}
