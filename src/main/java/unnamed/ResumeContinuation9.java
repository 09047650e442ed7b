/*
 * Continuation frame whose invokeSuspend rethrows the exception held by a failed result and
 * otherwise returns the result as it was passed in.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation9 extends ContinuationImpl {
    public ResumeContinuation9(Continuation continuation, CoroutineContext coroutineContext) {
        super(continuation, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
