/*
 * Resumption continuation for SuspendStateMachine5. It stores the result it is given and sets the
 * sign bit of label. It then calls the state machine's invoke again, passing itself in place of a
 * fresh continuation.
 */
package unnamed;

public final class SuspendInvokeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendStateMachine5 stateMachine;

    public SuspendInvokeContinuation2(SuspendStateMachine5 stateMachine, ContinuationImpl completion) {
        super(completion);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return stateMachine.invoke(null, null, this);
    }
}
