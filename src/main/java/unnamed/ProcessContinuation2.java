/*
 * Acts as the resume frame for DistinctFlow.collect. It keeps the resumed result, sets the top bit
 * of label and calls collect again with itself; by the coroutine convention, that bit marks the
 * call as a resumption rather than a fresh call.
 */
package unnamed;

public final class ProcessContinuation2 extends ContinuationFrame {
    public final DistinctFlow owner;
    public int label;
    public Object result;

    public ProcessContinuation2(DistinctFlow distinctFlow, Continuation2 continuation) {
        super(continuation);
        this.owner = distinctFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
