/*
 * Holds a translator step and text for CaptureService.processScreenshot, and when resumed
 * re-enters that method with this object as the continuation.
 */
package app.ocr;

import com.lorvirix.CaptureService;

/** Saved state of a suspended CaptureService.processScreenshot call. */
public final class CaptureServiceContinuation extends v4.c_2 {
    public MlTranslator step;
    public String text;
    public Object input;
    public int state;
    public final CaptureService owner;

    public CaptureServiceContinuation(CaptureService captureService, t4.e_2 completion) {
        super(completion);
        this.owner = captureService;
    }

    /**
     * Stores the resume value in input, sets the sign bit of state and returns processScreenshot's
     * result for null and this object.
     */
    @Override
    public final Object n(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        CaptureService service = CaptureService.INSTANCE;
        return this.owner.processScreenshot(null, this);
    }
}
