/*
 * Keeps the suspended state of AttributionResolver.resolve. invokeSuspend records the resumed
 * result, sets the sign bit of label, and calls resolve again with this continuation.
 */
package unnamed;

public final class ProcessingContinuation3 extends ContinuationImpl {
    public ResolveRequest L$0;
    public ResolveScope L$1;
    public ResolveCandidate L$2;
    public boolean Z$0;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AttributionResolver.resolve(null, null, false, this);
    }

    public ProcessingContinuation3(Continuation continuation) {
        super(continuation);
    }
}
