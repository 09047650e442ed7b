/*
 * Continuation state for a suspending call into SampleArrays.execute, keeping a scope, offset,
 * result and label across suspension; resuming stores the result and re-enters execute with this
 * object.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {
    public SuspendScope scope;
    public long offset;
    public Object result;
    public int label;
    public final SampleArrays owner;

    public ResumeContinuation(SampleArrays owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering execute, and the lower bits are left as
        // they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
