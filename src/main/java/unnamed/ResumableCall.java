/*
 * Continuation for captureNextFrame. On resume it keeps the result, marks label, and calls
 * captureNextFrame again with itself.
 */
package unnamed;

public final class ResumableCall extends ContinuationImpl {
    public final MediaProjectionController controller;
    public Object result;
    public int label;

    public ResumableCall(MediaProjectionController mediaProjectionController, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.controller = mediaProjectionController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the other bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.controller.captureNextFrame(this);
    }
}
