/*
 * Coroutine that saves and restores thread-context elements around resumption. When the caller's
 * context has no ContinuationDispatcher interceptor, the constructor stores the context and its
 * thread state in a thread local. restoreThreadContext later hands them back to
 * hu4.checkThreadElements. resumeWith and onCancellation both restore first. resumeWith then
 * resumes the wrapped facade and, in a finally block, reapplies the old thread elements unless an
 * undispatched completion reports otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ResumableContinuation extends ScopedCoroutine {
    public final ThreadLocal threadLocalState = new ThreadLocal<>();

    /**
     * Boolean that indicates that threadLocalState was set,
     * but still needs to be cleared up.
     */
    private volatile boolean threadLocalIsSet;

    public ResumableContinuation(Continuation uCont, CoroutineContext context) {
        super(uCont, context.x(EmptyContext.INSTANCE) == null ?
                context.u(EmptyContext.INSTANCE) : context);
        Object interceptor = uCont.getContext().x(PlatformBridge.variantTwo);

        if (!(interceptor instanceof ContinuationDispatcher)) {
            Object newState = hu4.threadElementsOrNew(context, null);
            hu4.checkThreadElements(context, newState);
            saveThreadContext(context, newState);
        }
    }

    @Override
    public void resumeWith(Object obj) {
        // Restores any saved thread state before resuming, so the facade runs with it already
        // cleared.
        restoreThreadContext();
        Object result = ResultUnwrapper.unwrap(obj);
        Continuation self = this.facade;
        CoroutineContext context = self.getContext();
        Object oldValue = hu4.threadElementsOrNew(context, null);
        ResumableContinuation undispatchedCompletion = oldValue != hu4.a ?
                CompletionLookup.undispatchedCompletion(self, context, oldValue) : null;
        try {
            self.resumeWith(result);
        } finally {
            if (undispatchedCompletion == null || undispatchedCompletion.isUndispatched()) {
                hu4.checkThreadElements(context, oldValue);
            }
        }
    }

    @Override
    public void onCancellation() {
        restoreThreadContext();
    }

    /**
     * Returns true if the caller still has to restore the thread context. Can be used only once.
     */
    public boolean isUndispatched() {
        // With the flag set and the thread local already empty, this returns false. In every other
        // case it returns true. The remove below means a second call after a save finds nothing
        // and returns false.
        boolean undispatched = threadLocalIsSet && threadLocalState.get() == null;
        // Prevent reuse
        threadLocalState.remove();
        return !undispatched;
    }
    public void restoreThreadContext() {
        if (threadLocalIsSet) {
            Pair2 pair = (Pair2) this.threadLocalState.get();

            // The pair can already be gone if it was restored or removed earlier; then nothing is
            // reapplied.
            if (pair != null) {
                hu4.checkThreadElements((CoroutineContext) pair.first, pair.second);
            }

            this.threadLocalState.remove();
        }
    }
    public void saveThreadContext(CoroutineContext context, Object value) {
        // Sets the volatile flag first so restoreThreadContext knows to look in the thread local.
        threadLocalIsSet = true;
        threadLocalState.set(new Pair2(context, value));
    }



}
