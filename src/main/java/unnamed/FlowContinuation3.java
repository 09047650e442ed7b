/*
 * Resumes a suspended SuspendDispatcher.dispatch call: invokeSuspend stores the incoming result,
 * sets label's sign bit and re-enters dispatch with null input and this continuation.
 */
package unnamed;

public final class FlowContinuation3 extends a90 {
    /* synthetic */ public Object result;
    public int label;

    public FlowContinuation3(SuspendDispatcher block, y80 completion) {
        super(completion);
        mOwner = block;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        label |= Integer.MIN_VALUE;
        return mOwner.dispatch(null, FlowContinuation3.this);
    }

    public final SuspendDispatcher mOwner;
}
