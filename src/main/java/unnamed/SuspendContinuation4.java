/*
 * Continuation for DictionaryDatabaseOpener.open holding an ez1 session; invokeSuspend saves the
 * resumed value, sets the sign bit of label and calls open again with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends a90 {
    public ez1 session;
    public Object result;
    public int label;
    public final DictionaryDatabaseOpener owner;

    public SuspendContinuation4(DictionaryDatabaseOpener owner, a90 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.open(this);
    }
}
