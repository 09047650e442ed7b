/*
 * Continuation that stores the resumed value, sets the sign bit of label and calls owner.produce
 * again with itself, where result and label can be read.
 */
package unnamed;

public final class ResultContinuation5 extends a90 {

    public Object result;
    public int label;
    public final ResultProducer owner;

    public ResultContinuation5(ResultProducer owner, a90 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(null, 0, this);
    }
}
