/*
 * Continuation frame for AnkiDispatch.fetchTranslationOrNull. invokeSuspend stores the result,
 * sets label's sign bit, and re-enters that function with null arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return AnkiDispatch.fetchTranslationOrNull(null, null, this);
    }

    public ResultContinuation(Continuation completion) {
        super(completion);
    }
}
