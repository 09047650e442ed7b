/*
 * Keeps the suspended state of AccessibilityCaptureManager.processBitmap between resumptions,
 * holding its locals and its resume label.
 */
package unnamed;

public final class SuspendContinuation9 extends ContinuationImpl {
    public final AccessibilityCaptureManager manager;
    public boolean ready;
    public int label;
    public Object result;

    public SuspendContinuation9(AccessibilityCaptureManager manager, ContinuationImpl completion) {
        super(completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells processBitmap that this is a resumption, so it reuses this object.
        this.label |= Integer.MIN_VALUE;
        return this.manager.processBitmap(null, 0, false, false, this);
    }
}
