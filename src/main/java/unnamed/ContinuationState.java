/*
 * Continuation frame for MediaProjectionController.runWithLatched. It stores the resumed value and
 * re-enters that method with itself.
 */
package unnamed;

public final class ContinuationState extends ContinuationImpl {
    public final MediaProjectionController owner;
    public Object savedInput;
    public Frame result;
    public int label;

    public ContinuationState(MediaProjectionController owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object var1) {
        this.savedInput = var1;
        // The sign bit of label flags a resume, so the callee can tell this re-entry apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return owner.runWithLatched(null, null, this);
    }
}
