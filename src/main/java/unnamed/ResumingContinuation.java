/*
 * Continuation that, when resumed, stores the result, sets the top bit of suspendState and calls
 * dispatcher.execute again with itself as the continuation.
 */
package unnamed;

public final class ResumingContinuation extends a90 {
    public final SuspendDispatcher dispatcher;
    public Object result;
    public int suspendState;

    public ResumingContinuation(SuspendDispatcher d, Continuation c) {
        super(c);
        this.dispatcher = d;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendState |= 0x80000000;
        return this.dispatcher.execute(null, this);
    }
}
