/*
 * Resumes CaptureController.runStep with itself as the continuation, keeping the resume value in
 * result.
 */
package app.ocr;

/** Saved state of a suspended CaptureController.runStep call. */
public final class ScreenshotContinuation extends v4.c_2 {
    public Object result;
    public int state;
    public final CaptureController owner;

    public ScreenshotContinuation(CaptureController captureController, t4.e_2 completion) {
        super(completion);
        this.owner = captureController;
    }

    /**
     * Sets the sign bit of state without touching its lower bits, then passes 0 and this object to
     * runStep.
     */
    @Override
    public final Object n(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.runStep(0, this);
    }
}
