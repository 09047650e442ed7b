/*
 * Continuation frame for the capture manager's suspending takeScreenshot call. On resume it stores
 * the result, sets the sign bit of label, and calls takeScreenshot again with itself.
 */
package unnamed;

public final class PipelineContinuation extends ContinuationFrame {

    public BoxedValue boxedValue;

    public Object result;

    public final AccessibilityCaptureManager manager;

    public int label;

    public PipelineContinuation(AccessibilityCaptureManager accessibilityCaptureManager, ContinuationFrame continuationFrame) {
        super(continuationFrame);
        this.manager = accessibilityCaptureManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.takeScreenshot(0, null, this);
    }
}
