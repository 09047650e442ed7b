/*
 * Keeps the receiver, the flow context, the first argument, the last result and the resume label
 * of a suspended SuspendCalls.run call.
 */
package unnamed;

/**
 * Continuation frame for {@link SuspendCalls#run}.
 */
public final class SuspendCallState extends BaseContinuation {
    public Object receiver;
    public CoroutineContext2 flowState;
    public Object firstArg;
    public Object result;
    public int label;
    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's sign bit, then re-enters run with this frame and null for the four other
        // arguments.
        label |= Integer.MIN_VALUE;
        return SuspendCalls.run(null, null, null, null, this);
    }

    public SuspendCallState(Continuation2 completion) {
        super(completion);
    }
}
