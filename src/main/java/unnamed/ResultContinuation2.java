/*
 * Holds the suspension state of DistinctFlow.collectDistinct. invokeSuspend stores the resumed
 * result, sets the sign bit of label to mark a resume, and calls collectDistinct again with this
 * frame.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationImpl {
    public BaseResult L$0;
    public Object result;
    public int label;
    public final DistinctFlow owner;

    public ResultContinuation2(DistinctFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectDistinct(null, this);
    }
}
