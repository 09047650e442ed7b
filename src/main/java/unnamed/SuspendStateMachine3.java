package unnamed;

/**
 * Resumes a suspended owner.execute call. invokeSuspend stores the result, sets the sign bit of
 * label and calls execute again with a null parent and this object as the continuation.
 */
public final class SuspendStateMachine3 extends a90 {
    public final TaggedDelegate owner;
    public Object result;
    public ParentHandle parent;
    public int label;

    public SuspendStateMachine3(TaggedDelegate owner, y80 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute((ParentHandle)null, this);
    }
}
