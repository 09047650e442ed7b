/*
 * Resume point for KeyedValueSet.fetchValues: it records the resumed result and calls fetchValues
 * again with itself as the continuation.
 */
package unnamed;

public final class FetchValuesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final KeyedValueSet owner;

    public FetchValuesContinuation(KeyedValueSet keyedValueSet, ContinuationImpl continuation) {
        super(continuation);
        this.owner = keyedValueSet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving the low 31 bits as they were.
        this.label |= 0x80000000;
        return this.owner.fetchValues(null, this);
    }
}
