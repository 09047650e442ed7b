/*
 * Keeps the controller, a screenshot result and an index across a suspension of
 * CaptureController.processStep, and re-enters that method when resumed.
 */
package app.ocr;

/** Saved state of a suspended CaptureController.processStep call. */
public final class ServiceStepContinuation extends v4.c_2 {
    public CaptureController service;
    public ScreenshotResult step;
    public Object input;
    public int index;
    public int state;
    public final CaptureController owner;

    public ServiceStepContinuation(CaptureController captureController, t4.e_2 completion) {
        super(completion);
        this.owner = captureController;
    }

    /**
     * Stores the resume value in input, sets the sign bit of state and returns processStep's
     * result for 0 and this object.
     */
    @Override
    public final Object n(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.processStep(0, this);
    }
}
