/*
 * Resume state for a suspended fetchTranslation call. Resuming stores the result, sets the sign
 * bit of label, and re-enters fetchTranslation with this continuation.
 */
package unnamed;

public final class ResumeContinuation6 extends ContinuationImpl {
    public int label;
    public Object result;

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnkiDispatch.fetchTranslation(null, null, this);
    }

    public ResumeContinuation6(Continuation continuation) {
        super(continuation);
    }
}
