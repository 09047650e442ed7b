/*
 * Holds the saved state of a suspended CaptureService.recognizeText call. The L$, I$ and Z$ fields
 * keep values across suspension, label records the resume point, and result receives the value it
 * resumes with.
 */
package unnamed;

import com.lorvirix.CaptureService;

public final class CaptureServiceContinuation extends ContinuationImpl {
    public CaptureHandle L$0;
    public CaptureRegion L$1;
    public int I$0;
    public boolean Z$0;
    public Object result;
    public int label;
    public final CaptureService this$0;

    public CaptureServiceContinuation(CaptureService captureService, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = captureService;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit of label lets recognizeText reuse this continuation rather than
        // create a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.recognizeText(null, 0, false, false, false, null, this);
    }
}
