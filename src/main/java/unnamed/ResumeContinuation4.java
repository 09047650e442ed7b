/*
 * Acts as the resume frame for ContinuationOwner.resume. It saves the resumed result, sets the top
 * bit of label to mark the call as a resumption, and calls resume(null, 0, this) again.
 */
package unnamed;

public final class ResumeContinuation4 extends ContinuationFrame {
    public final ContinuationOwner owner;
    public int label;
    public Object result;

    public ResumeContinuation4(ContinuationOwner owner, ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, 0, this);
    }
}
