/*
 * Turns a cancellable continuation's final state into a result and resumes another continuation
 * with it. A failure becomes a FailureResult, and success becomes the unwrapped value. When
 * isActive is true, the wrapped continuation resumes directly, with the thread-context elements
 * from the wrapper installed around the call. Otherwise safeCont.resumeWith is called as is.
 */
package unnamed;

public abstract class CoroutineResumer {
    public static final void resumeContinuation(CancellableContinuation cancellableContinuation, Continuation safeCont, boolean isActive) {
        Object state = cancellableContinuation.getState();
        Throwable exc = cancellableContinuation.exceptionOrNull(state);
        Object result;
        if (exc != null) {
            result = new FailureResult(exc);
        } else {
            result = cancellableContinuation.successfulValue(state);
        }
        if (isActive) {
            // Throws NullPointerException on a null safeCont before the cast.
            safeCont.getClass();
            ContinuationWrapper safeCont2 = (ContinuationWrapper) safeCont;
            Continuation cont = safeCont2.continuation;
            Object oldEpoch = safeCont2.countOrElement;
            CoroutineContext context = cont.getContext();
            Object threadState = ThreadContextKt.threadElementsOrNew(context, oldEpoch);
            // The context is only switched, and a ResumableContinuation obtained, when there are
            // thread elements to install.
            ResumableContinuation continuation = threadState != ThreadContextKt.NO_THREAD_ELEMENTS
                    ? ContinuationSupport.updateThreadContext(cont, context, threadState)
                    : null;
            try {
                cont.resumeWith(result);
            } catch (Throwable e) {
                // A throwing resume restores the thread elements under the same condition as a
                // normal return, then rethrows the original throwable.
                if (continuation == null || continuation.isUndispatched()) {
                    ThreadContextKt.checkThreadElements(context, threadState);
                }
                throw e;
            }
            // When a ResumableContinuation exists and is not undispatched, the restore is skipped.
            // Otherwise, and always when no context switch happened, the elements are checked back
            // here.
            if (continuation != null && !continuation.isUndispatched()) {
                return;
            }
            ThreadContextKt.checkThreadElements(context, threadState);
        } else {
            safeCont.resumeWith(result);
        }
    }
}
