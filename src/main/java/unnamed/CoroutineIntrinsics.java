/*
 * Helpers that create, unwrap and start coroutines for a two-argument suspend block with no
 * interception. The chosen wrapper continuation depends on whether the completion's context is
 * EmptyCoroutineContext.
 */
package unnamed;

public abstract class CoroutineIntrinsics {
    public static Continuation createCoroutineUnintercepted(Continuation receiver, Continuation completion, Function2 block) {
        // A block that is itself a BaseContinuationImpl builds its own coroutine through create;
        // other blocks get a wrapper continuation.
        if (block instanceof BaseContinuationImpl) {
            return ((BaseContinuationImpl) block).create(receiver, completion);
        }
        CoroutineContext context = completion.getContext();
        // An empty context takes the lighter wrapper; any other context is carried into the
        // created continuation.
        if (context == EmptyCoroutineContext.INSTANCE) {
            return new UnboundCreatedContinuation(completion, receiver, block);
        }
        return new ContextCreatedContinuation(completion, context, block, receiver);
    }

    public static Continuation intercepted(Continuation continuation) {
        ContinuationImpl continuationImpl;
        // Only ContinuationImpl instances can supply an intercepted form; other continuations, or
        // a null from intercepted(), give back the input.
        if (continuation instanceof ContinuationImpl) {
            continuationImpl = (ContinuationImpl) continuation;
        } else {
            continuationImpl = null;
        }
        if (continuationImpl != null) {
            Continuation intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    public static Object startCoroutineUninterceptedOrReturn(Function2 block, Object receiver, Continuation completion) {
        CoroutineContext context = completion.getContext();
        // The block runs at once in the caller's thread with this wrapper as its continuation, and
        // its return value is passed back unchanged.
        BaseContinuationImpl wrapper = context == EmptyCoroutineContext.INSTANCE
                ? new NoContextIntercepted(completion)
                : new ContextResumeContinuation(completion, context);
        return block.invoke(receiver, wrapper);
    }
}
