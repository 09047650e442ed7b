/*
 * Passes every deadline and timeout call on to the DeadlineTimer held in delegate. The caller gets
 * back whatever the delegate returns, not this wrapper.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends DeadlineTimer {
    /**
     * Public and not final, so the target can be swapped later. Each forwarded call goes to
     * whichever timer is set at that moment.
     */
    public DeadlineTimer delegate;

    public ForwardingTimeout(DeadlineTimer delegate) {
        super();
        // Rejects a null delegate with a NullPointerException at construction rather than on first
        // use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final DeadlineTimer clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final DeadlineTimer clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final DeadlineTimer deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final DeadlineTimer timeout(long j) {
        // Only a null check on the unit. j is handed on unchanged, and the delegate decides how to
        // read it.
        TimeUnit.MILLISECONDS.getClass();
        return this.delegate.timeout(j);
    }
}
