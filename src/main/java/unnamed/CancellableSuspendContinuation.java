/*
 * Runs as a coroutine that fronts an ElementChannel: sends and offers go straight to the delegate,
 * normal completion closes it with no cause, and cancellation closes it with the cancellation
 * exception before cancelling the coroutine. A failure first goes to the delegate's closeWith.
 * Only when that returns false and the failure was not already handled does it reach the context's
 * uncaught-exception handling.
 */
package unnamed;
import kotlinx.coroutines.CompletedExceptionally;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.CancellationException;

public final class CancellableSuspendContinuation extends BaseCoroutine implements ChannelSink, ProducerHandle {
    public final ElementChannel delegate;

    public CancellableSuspendContinuation(CoroutineContext coroutineContext, ElementChannel delegate) {
        super(coroutineContext, true);
        this.delegate = delegate;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Object state = currentState();
        // If the coroutine has already completed with an exception, or is already cancelling, this
        // returns without creating an exception or closing the delegate again.
        if ((state instanceof CompletedExceptionally) || ((state instanceof FinishingState) && ((FinishingState) state).isCancelling())) {
            return;
        }
        if (cancellationException == null) {
            cancellationException = new CancelledJobException(cancellationMessage(), null, this);
        }
        cancelSuspension(cancellationException);
    }

    @Override
    public final void completeWithValue(Object value) {
        this.delegate.closeWith(null, false);
    }

    @Override
    public final Object resumeWithUnit(Object value) {
        return this.delegate.offer(tp3.a);
    }

    @Override
    public final Object transformResult(Continuation continuation, Object obj) {
        return this.delegate.send(continuation, obj);
    }

    @Override
    public final void cancelSuspension(CancellationException cancellationException) {
        // The delegate is closed before the coroutine is cancelled, and both steps use the same
        // exception.
        this.delegate.closeWith(cancellationException, true);
        cancelWith(cancellationException);
    }

    @Override
    public final void handleFailure(Throwable th, boolean alreadyHandled) {
        if (this.delegate.closeWith(th, false) || alreadyHandled) {
            return;
        }
        ExceptionDispatch.handleUncaught(this.context, th);
    }
}
