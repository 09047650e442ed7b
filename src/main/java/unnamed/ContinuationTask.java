/*
 * Abstract runnable that resumes a continuation with a pending result when a queue runs it.
 * Subclasses supply continuation() and pendingState(). run() reads the state, splits it into a
 * failure or a success value through exceptionOf and successValueOf, and resumes the wrapped
 * delegate. In modes 1 and 2, a success is replaced by the job's cancellation cause when the
 * context's job is no longer active. Throwables raised while resuming are wrapped and passed to
 * the context's exception handler instead of escaping run().
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class ContinuationTask extends QueuedTask {
    public int mode;

    public ContinuationTask(int mode) {
        super(0L, false);
        this.mode = mode;
    }

    public void onCancelled(CancellationException cause) {
    }

    /**
     * A k50 state yields its stored throwable; any other state, null included, yields null, which
     * run() treats as success.
     */
    public Throwable exceptionOf(Object state) {
        k50 completed = state instanceof k50 ? (k50)state : null;
        return completed == null ? null : completed.a;
    }

    /**
     * The default passes the state through unchanged as the success value.
     */
    public Object successValueOf(Object state) {
        return state;
    }

    /**
     * The throwable is wrapped in a CoroutineMachineryError and reported through the
     * continuation's context rather than rethrown, so run() returns normally.
     */
    public final void handleFatalException(Throwable exception) {
        CoroutineMachineryError error = new CoroutineMachineryError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to \'handleFatalException\' method and report this incident to maintainers", exception);
        ExceptionDispatch.handle(this.continuation().getContext(), error);
    }

    @Override
    public final void run() {
        try {
            // Keeps the DispatchFailure handler below reachable for the compiler.
            if (false) {
                throw (DispatchFailure) null;
            }
            Continuation2 dispatchedContinuation = this.continuation();
            dispatchedContinuation.getClass();
            // Assumes continuation() returns a ContinuationWrapper; any other type throws
            // ClassCastException, which the outer catch reports as fatal.
            ContinuationWrapper wrapper = (ContinuationWrapper)dispatchedContinuation;
            Continuation2 delegate = wrapper.continuation;
            Object state = wrapper.stateToken;
            CoroutineContext2 context = delegate.getContext();
            // The value from hu4.c is handed back to hu4.a after resuming; tracking is attached
            // only when it differs from the hu4.a marker.
            Object countOrElement = hu4.c(context, state);
            LiteralMatcher noThreadElements = hu4.a;
            IngestMarkerFactory job = null;
            ResumableContinuation undispatched;
            if(countOrElement != noThreadElements) {
                undispatched = UndispatchedTracking.attach(delegate, context, countOrElement);
            }
            else {
                undispatched = null;
            }

            try {
                CoroutineContext2 resumeContext = delegate.getContext();
                // pendingState() is read once, and that same value feeds both the failure check
                // and the success value.
                Object takenState = this.pendingState();
                Throwable exceptionalResult = this.exceptionOf(takenState);
                if(exceptionalResult == null) {
                    int resumeMode = this.mode;
                    if(resumeMode == 1 || resumeMode == 2) {
                        job = (IngestMarkerFactory)resumeContext.getElement(ClientFactory.jobKey);
                    }
                }

                // Tested before the stored exception, so a cancelled job takes precedence; job can
                // only be non-null when no exception was stored.
                if(job != null && !job.isActive()) {
                    CancellationException cause = job.cancellationCause();
                    this.onCancelled(cause);
                    delegate.resumeWith(ResultUtils.failure(cause));
                }
                else if(exceptionalResult != null) {
                    delegate.resumeWith(new FailureResult(exceptionalResult));
                }
                else {
                    delegate.resumeWith(this.successValueOf(takenState));
                }
            }
            catch(Throwable error) {
                // The same restore runs on the failure path before rethrowing, and only when no
                // tracking was attached or the tracked continuation is still undispatched.
                if(undispatched == null || undispatched.isUndispatched()) {
                    hu4.a(context, countOrElement);
                }
                throw error;
            }

            if(undispatched == null || undispatched.isUndispatched()) {
                hu4.a(context, countOrElement);
            }
        }
        catch(DispatchFailure failure) {
            ExceptionDispatch.handle(this.continuation().getContext(), failure.error);
        }
        catch(Throwable exception) {
            // Any other throwable lands here, including the ClassCastException from the cast
            // above.
            this.handleFatalException(exception);
        }
    }

    public abstract Continuation2 continuation();

    public abstract Object pendingState();
}
