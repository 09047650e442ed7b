/*
 * Continuation that resumes FlowPredicateCollector.emit: invokeSuspend stores the result, sets
 * label's sign bit, and re-enters emit with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public final FlowPredicateCollector parent;
    public Object result;
    public Object scratch;

    public SuspendContinuation(FlowPredicateCollector parent, Continuation continuation) {
        super(continuation);
        this.parent = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.parent.emit(null, this);
    }
}
