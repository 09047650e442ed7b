/*
 * Holds only the last resumed result in L$0 and a step counter in label, with no other saved
 * locals. Each resume sets the sign bit of label and re-enters fetchCaptures with null and this
 * object, so it picks up its saved state.
 */
package app.ocr;

import com.lorvirix.CaptureService;

import t4.Continuation;
import v4.ResumableContinuation;

// Continuation for the suspending CaptureService.fetchCaptures().
public final class ServiceFetchContinuation extends ResumableContinuation {
    public Object L$0;
    public int label;
    public final CaptureService service;

    public ServiceFetchContinuation(
            CaptureService captureService, Continuation continuation) {
        super(continuation);
        this.service = captureService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label = this.label | 0x80000000;
        CaptureService captureService = CaptureService.instance;
        return this.service.fetchCaptures(null, this);
    }
}
