package unnamed;

public final class EmitContinuation extends ContinuationBase {
    public String key;
    public Object result;
    public int label;
    public final EmitOwner owner;

    public EmitContinuation(EmitOwner emitOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = emitOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering emit with this continuation, which holds
        // the delivered result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(false, null, this);
    }
}
