/*
 * Resumption state for an awaitClose suspension, holding the source client, the last result and
 * the state label.
 */
package unnamed;

public final class LoadContinuation extends ContinuationImpl {
    public NamGameClient source;
    public Object result;
    public int label;

    public LoadContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return AwaitCloseKt.awaitClose(null, null, this);
    }
}
