/*
 * Cancellation signal that stops a flow early and carries the FlowOwner that raised it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient FlowOwner flow;

    public FlowAbortException(FlowOwner flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
