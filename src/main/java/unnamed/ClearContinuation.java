/*
 * Continuation passed to AccessibilityCaptureManager.fetchPreview; on resume, invokeSuspend stores
 * the result, sets the sign bit of label and calls fetchPreview again with this object, returning
 * whatever that call returns.
 */
package unnamed;

public final class ClearContinuation extends BaseContinuation {
    public int count;
    public int index;
    public int attempt;
    public boolean force;
    public PreviewRequest request;
    public PreviewFrame frame;
    public PreviewFrame previousFrame;
    public long startTime;
    public Object result;
    public int label;
    public final AccessibilityCaptureManager manager;

    public ClearContinuation(AccessibilityCaptureManager captureManager, BaseContinuation continuation) {
        super(continuation);
        this.manager = captureManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.manager.fetchPreview(0, false, this);
    }
}
