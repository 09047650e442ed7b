/*
 * Resumption frame for lookup. It stores the resumed value, sets the sign bit of label, and
 * re-enters LookupHandler.lookup with null arguments and itself as the continuation.
 */
package unnamed;

// Continuation state for LookupHandler.lookup
public final class SuspendingCallbackState extends BaseContinuation {
    public Object result;
    public int label;
    public final LookupHandler lookup;

    public SuspendingCallbackState(LookupHandler lookup, BaseContinuation continuation) {
        super(continuation);
        this.lookup = lookup;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.lookup.lookup(null, null, null, this);
    }
}
