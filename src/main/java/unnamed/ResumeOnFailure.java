/*
 * Failure handler that detaches a LifecycleAwaitObserver from an ObservedLifecycle and always
 * returns NoResult.instance; the incoming value only needs to cast to Throwable.
 */
package unnamed;

public final class ResumeOnFailure implements Transformer {
    public final ContinuationDispatcher scope;
    public final ObservedLifecycle resumeTarget;
    public final LifecycleAwaitObserver continuation;

    public ResumeOnFailure(CoroutineContextElement scope, ObservedLifecycle resumeTarget, LifecycleAwaitObserver continuation) {
        this.scope = scope;
        this.resumeTarget = resumeTarget;
        this.continuation = continuation;
    }

    @Override
    public Object transform(Object value) {
        Throwable error = (Throwable) value;
        ContinuationDispatcher dispatcher = scope;
        EmptyContext context = EmptyContext.instance;
        // EmptyContext.instance is both the context asked about here and the one passed to
        // dispatch.
        boolean dispatchNeeded = dispatcher.isDispatchNeeded(context);
        LifecycleAwaitObserver observer = continuation;
        ObservedLifecycle lifecycle = resumeTarget;
        // Removes the observer, through the dispatcher when it asks for dispatching.
        if (dispatchNeeded) {
            // The posted DeferredCallback runs when the dispatcher chooses, so the observer may
            // still be attached when transform returns.
            dispatcher.dispatch(context, new DeferredCallback(lifecycle, observer, 1));
        } else {
            lifecycle.removeObserver(observer);
        }
        return NoResult.instance;
    }
}
