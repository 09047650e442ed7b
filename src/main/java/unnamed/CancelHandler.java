/*
 * Job handler that cancels a cancellable continuation when its job fails. handleFailure takes the
 * cancellation cause the continuation derives from the owning job. A reusable continuation's
 * delegate may postpone that cause. Otherwise the continuation is cancelled, and detached if it is
 * not reusable.
 */
package unnamed;

public final class CancelHandler extends JobOwner {
    public final CancellableContinuation deferred;

    public CancelHandler(CancellableContinuation cancellableContinuation) {
        this.deferred = cancellableContinuation;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final void handleFailure(Throwable cause) {
        ConsentResultWaiter job = getJob();
        CancellableContinuation cancellableContinuation = this.deferred;
        Throwable cancellationCause = cancellableContinuation.cancellationCause(job);
        boolean reusable = cancellableContinuation.isReusable();
        // Cancel now unless a reusable continuation postpones the cancellation
        if (!reusable || !((ContinuationWrapper) cancellableContinuation.delegate).postponeCancellation(cancellationCause)) {
            cancellableContinuation.cancel(cancellationCause);
            // Reusability is checked again after cancel; only a non-reusable continuation is
            // detached.
            if (!cancellableContinuation.isReusable()) {
                cancellableContinuation.detach();
            }
        }
    }
}
