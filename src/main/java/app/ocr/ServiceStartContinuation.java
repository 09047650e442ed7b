/*
 * Saves a service and a String across the suspension points of startCapture, together with label
 * and L$0. Each resume marks label with its sign bit and calls startCapture again with null and
 * this object as its continuation.
 */
package app.ocr;

import com.lorvirix.CaptureService;

import t4.Continuation;
import v4.ResumableContinuation;

// Continuation for the suspending CaptureService.startCapture().
public final class ServiceStartContinuation extends ResumableContinuation {
    public CaptureService savedService;
    public String savedText;
    public Object L$0;
    public int label;
    public final CaptureService service;

    public ServiceStartContinuation(
            CaptureService captureService, Continuation continuation) {
        super(continuation);
        this.service = captureService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label = this.label | 0x80000000;
        CaptureService captureService = CaptureService.instance;
        return this.service.startCapture(null, this);
    }
}
