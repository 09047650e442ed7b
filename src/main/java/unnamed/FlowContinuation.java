/*
 * Continuation for GroupTranslator.translateText; invokeSuspend saves the resumed value, sets the
 * sign bit of label and calls translateText again with two nulls and itself.
 */
package unnamed;

public final class FlowContinuation extends a90 {
    public int label;
    public Object result;
    public LookupArgs2 session;
    public final GroupTranslator owner;

    public FlowContinuation(GroupTranslator owner, a90 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.translateText(null, null, this);
    }
}
