/*
 * Suspends the caller once so other work can run. After a cancellation check, the intercepted
 * continuation is queued on its own dispatcher with Unit as its pending state, and
 * COROUTINE_SUSPENDED is returned. If interception yields something other than a
 * ContinuationWrapper, nothing is queued and Unit is returned at once.
 */
package unnamed;

public abstract class CoroutineUtilsKt {
    public static final Object suspendYield(RemainderScanner continuation) {
        CoroutineContext context = continuation.getContext();
        JobUtilsKt.throwIfCancelled(context);
        Continuation cont = CoroutineIntrinsics.intercepted(continuation);
        ContinuationWrapper continuationWrapper = cont instanceof ContinuationWrapper ? (ContinuationWrapper) cont : null;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.INSTANCE;
        Object outcome;
        if (continuationWrapper == null) {
            outcome = unit;
        } else {
            ContinuationDispatcher dispatcher = continuationWrapper.dispatcher;
            // Both branches queue the continuation with resume mode 1; they differ only in the
            // context handed to dispatchInternal.
            if (DispatchedKt.isDispatchNeeded(dispatcher, context)) {
                continuationWrapper.pendingState = unit;
                continuationWrapper.resumeMode = 1;
                dispatcher.dispatchInternal(context, continuationWrapper);
            } else {
                // Dispatch with a marker element added to the context.
                CoroutineContext markedContext = context.plus(new MarkerWrapper(MarkerWrapper.INSTANCE));
                continuationWrapper.pendingState = unit;
                continuationWrapper.resumeMode = 1;
                dispatcher.dispatchInternal(markedContext, continuationWrapper);
            }
            outcome = suspended;
        }
        // outcome is COROUTINE_SUSPENDED exactly when a dispatch happened, so the caller then
        // resumes later through the dispatcher.
        if (outcome == suspended) {
            return outcome;
        }
        return unit;
    }
}
