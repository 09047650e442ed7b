/*
 * Holds the state that EmitOwner.emit keeps across a suspension, namely a source text, a long and
 * a boolean. On resume it stores the result, sets the sign bit of label, and calls emit again with
 * this frame.
 */
package unnamed;

public final class ResultContinuation22 extends ContinuationImpl {
    public String sourceText;
    public long J$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final EmitOwner owner;

    public ResultContinuation22(EmitOwner owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, 0L, this);
    }
}
