/*
 * Continuation frame for OneShotManager.runHoldCycle. invokeSuspend stores the resumed value, sets
 * stateFlags' sign bit, and re-enters runHoldCycle with the owning manager, 0, null and this
 * frame.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public int label;
    public PanelCycleKey flowState;
    public Object result;
    public int stateFlags;
    public final OneShotManager owner;

    public SuspendingContinuation(OneShotManager manager, ContinuationImpl completion) {
        super(completion);
        this.owner = manager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.stateFlags |= Integer.MIN_VALUE;
        return OneShotManager.runHoldCycle(this.owner, 0, null, this);
    }
}
