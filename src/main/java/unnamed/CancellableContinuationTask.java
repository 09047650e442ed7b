/*
 * A job owner that, on failure, hands a pending continuation to the next job in a chain, and
 * settles it with a final state when no job takes it. It keeps the waiter, completion state,
 * starting job and proposed state passed to the constructor. It reports itself as never active.
 */
package unnamed;

public final class CancellableContinuationTask extends JobOwner {
    public final CompletionState continuation;
    public final ConsentResultWaiter dispatcher;
    public final CancellableJob cause;
    public final Object state;

    public CancellableContinuationTask(ConsentResultWaiter consentResultWaiter, CompletionState completionState, CancellableJob cancellableJob, Object obj) {
        this.dispatcher = consentResultWaiter;
        this.continuation = completionState;
        this.cause = cancellableJob;
        this.state = obj;
    }

    @Override // unnamed.JobOwner
    public final boolean isActive() {
        return false;
    }

    @Override // unnamed.JobOwner
    public final void handleFailure(Throwable th) {
        CancellableJob cancellableJob = this.cause;
        CancellableJob nextJob = ConsentResultWaiter.nextJob(cancellableJob);
        ConsentResultWaiter consentResultWaiter = this.dispatcher;
        CompletionState completionState = this.continuation;
        Object proposedState = this.state;
        // Waits first on the job after the saved cause; if there is none or tryAwait declines, the
        // completion's nodes are closed with marker 2 and the chain is asked once more. Only when
        // that second attempt also fails is the final state built and passed to afterCompletion.
        if (nextJob == null || !consentResultWaiter.tryAwait(completionState, nextJob, proposedState)) {
            completionState.nodes.closeWith(new NodeMarker(2), 2);
            CancellableJob retryJob = ConsentResultWaiter.nextJob(cancellableJob);
            if (retryJob == null || !consentResultWaiter.tryAwait(completionState, retryJob, proposedState)) {
                consentResultWaiter.afterCompletion(consentResultWaiter.buildFinalState(completionState, proposedState));
            }
        }
    }
}
