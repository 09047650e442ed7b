/*
 * Holds lookupCardTarget's suspension state. invokeSuspend stores the resumed value in result,
 * sets the sign bit of state, and calls CardTargetBundles.lookupCardTarget again with this as the
 * last argument and null for the rest.
 */
package unnamed;

public final class TranslateContinuation extends a90 {
    public String text;
    public CardLookup source;
    public LookupTarget target;
    public LookupSession session;
    public Object result;
    public int state;

    public TranslateContinuation(y80 completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        state |= Integer.MIN_VALUE;
        return CardTargetBundles.lookupCardTarget(null, null, null, null, this);
    }
}
