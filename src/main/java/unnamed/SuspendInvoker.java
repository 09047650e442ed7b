/*
 * A resumable frame that stores the resumed value, sets the top bit of label while keeping its
 * lower bits, and calls back into the owner's process with itself.
 */
package unnamed;

public final class SuspendInvoker extends SuspendFrame {
    public Object result;
    public int label;
    public final SuspendDispatcher owner;

    public SuspendInvoker(SuspendDispatcher suspendDispatcher, SuspendCallback continuation) {
        super(continuation);
        this.owner = suspendDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
