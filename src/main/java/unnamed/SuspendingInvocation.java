/*
 * Continuation for a suspending call into a media projection capture: on resume it stores the
 * result, sets the sign bit of labelState, and calls the owner's buildResult again, passing
 * itself.
 */
package unnamed;

public final class SuspendingInvocation extends BaseContinuation {
    public boolean cancelled;
    public int labelState;
    public final MediaProjectionCapture owner;
    public Object result;
    public boolean resumedOnce;

    public SuspendingInvocation(MediaProjectionCapture mediaProjectionCapture, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = mediaProjectionCapture;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelState |= Integer.MIN_VALUE;
        return this.owner.buildResult(null, 0, false, false, this);
    }
}
