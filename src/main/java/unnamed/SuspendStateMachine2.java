/*
 * Continuation frame for SuspendTarget.execute. L$0 to L$4 carry values across suspension points,
 * and invokeSuspend stores the resumed result, sets the sign bit of label and re-enters execute
 * with this frame.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationImpl {
    public SuspendInput L$0;
    public SuspendTargetState L$1;
    public SuspendResource L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final SuspendTarget this$0;

    public SuspendStateMachine2(SuspendTarget owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        this.this$0.execute(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
