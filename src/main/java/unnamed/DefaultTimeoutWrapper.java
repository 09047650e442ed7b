/*
 * Turns a range with an optional timeout into a timed range for a delegate, and substitutes a
 * default when the timeout is not positive.
 */
package unnamed;

public final class DefaultTimeoutWrapper implements Transformer {
    public final long defaultTimeout;
    public final Transformer delegate;

    public DefaultTimeoutWrapper(long defaultTimeout, Transformer delegate) {
        this.defaultTimeout = defaultTimeout;
        this.delegate = delegate;
    }

    @Override
    public final Object transform(Object obj) {
        ByteRange byteRange = (ByteRange) obj;
        long timeout = byteRange.timeout;
        // Zero or negative means unset: a timeout of 0 with a default of 5000 forwards 5000, while
        // 300 passes through. The delegate's result is discarded and Unit is returned.
        this.delegate.transform(new TimedRange(byteRange.start, timeout <= 0 ? this.defaultTimeout : timeout));
        return Unit.INSTANCE;
    }
}
