/*
 * Waits on one of several jobs for an all-of await: each node holds the shared aggregator and the
 * continuation waiting on the whole group. When its job finishes normally, the node counts down
 * the aggregator's remaining counter, and the node whose decrement reaches zero gathers every
 * step's current value into a list and resumes the continuation. A failure instead tries to resume
 * the continuation with the exception and, if that resume is claimed here, disposes all handlers
 * through the disposer. The disposer lives in a volatile field reached through Unsafe at an offset
 * found once in the static block.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllNode extends JobOwner {

    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AwaitAllNode.class, Object.class, "_disposer" + '$' + "volatile");

    public static final long DISPOSER_OFFSET;

    public final AwaitAllAggregator aggregator;

    public final CancellableContinuation continuation;

    // Read and written through Unsafe at DISPOSER_OFFSET; the field is looked up by this name.
    private volatile Object _disposer$volatile;

    public ChildHandle handle;

    public AwaitAllNode(AwaitAllAggregator aggregator, CancellableContinuation continuation) {

        this.aggregator = aggregator;
        
        this.continuation = continuation;

    }

    @Override
    public final void handleFailure(Throwable exception) {

        CancellableContinuation continuation = this.continuation;

        if (exception != null) {

            // tryResume returns a token only when this call claims the resume; a null token leaves
            // the continuation and the handlers untouched.
            LiteralMatcher token = continuation.tryResume(new CompletedExceptionally(exception, false), null);

            if (token != null) {

                continuation.completeResume(token);

                // Read with volatile semantics, so a disposer stored by another thread through
                // setDisposer is seen here.
                DisposeHandlersOnCancel disposer = getDisposer();

                if (disposer != null) {

                    disposer.disposeAll();

                }

            }

        } else {

            AtomicIntegerFieldUpdater updater = AwaitAllAggregator.REMAINING_UPDATER;

            AwaitAllAggregator aggregator = this.aggregator;

            // The last completed step resumes the continuation with all values.
            if (updater.decrementAndGet(aggregator) == 0) {

                SuspendStep[] steps = aggregator.steps;

                // Values are read in the order of aggregator.steps, so each result sits at the
                // same position as its step.
                ArrayList result = new ArrayList(steps.length);

                for (SuspendStep step : steps) {

                    result.add(step.currentValue());

                }

                continuation.resumeWith(result);

            }  

        }

    }

    @Override
    public final boolean isActive() {

        return false;

    }

    public final DisposeHandlersOnCancel getDisposer() {

        DISPOSER_UPDATER.getClass();

        return (DisposeHandlersOnCancel) UnsafeAccess.UNSAFE.getObjectVolatile(this, DISPOSER_OFFSET);

    }

    public final void setDisposer(DisposeHandlersOnCancel disposer) {
        
        DISPOSER_UPDATER.getClass();

        UnsafeAccess.UNSAFE.putObjectVolatile(this, DISPOSER_OFFSET, disposer);

    }


    static {

        try {

            // The name looked up must match the declared field exactly; if it is not found, the
            // exception escapes the static block and the class fails to initialize.
            DISPOSER_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(AwaitAllNode.class.getDeclaredField("_disposer" + '$' + "volatile"));

        } catch (Throwable exception) {

            throw rethrow(exception);

        }

    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {

        throw (T) thrown;

    }

}
