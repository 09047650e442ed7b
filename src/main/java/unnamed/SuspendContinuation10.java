/*
 * Continuation for a suspending call on SuspendOwner. invokeSuspend stores the resumed value in
 * L$2 and sets the sign bit of label. It then re-enters invokeWithState with four null arguments
 * and this continuation, returning whatever that call returns.
 */
package unnamed;

public final class SuspendContinuation10 extends ContinuationImpl {
    public String L$0;
    public String L$1;
    public Object L$2;
    public int label;
    public final SuspendOwner this$0;

    public SuspendContinuation10(SuspendOwner suspendOwner, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object objInvokeWithState;
        this.L$2 = obj;
        this.label |= Integer.MIN_VALUE;
        objInvokeWithState = this.this$0.invokeWithState(null, null, null, null, this);
        return objInvokeWithState;
    }
}
