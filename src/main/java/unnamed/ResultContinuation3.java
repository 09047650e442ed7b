/*
 * Continuation for FlowPredicateCollector.emit: invokeSuspend stores the resumed value in result,
 * sets the top bit of label, and calls emit again with null and itself.
 */
package unnamed;

public final class ResultContinuation3 extends BaseContinuation {
    public Object result;
    public int label;
    public Object state;
    public final FlowPredicateCollector owner;

    public ResultContinuation3(FlowPredicateCollector collector, Continuation2 continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
