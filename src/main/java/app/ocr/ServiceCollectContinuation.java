/*
 * Keeps a service, a list and an items list across the suspension points of collectItems, with
 * label as the step counter. On resume, invokeSuspend stores the result in L$0, sets the sign bit
 * of label and calls collectItems again with itself and null, so the method continues from these
 * saved fields.
 */
package app.ocr;

import com.lorvirix.CaptureService;

import java.util.ArrayList;
import java.util.List;

import t4.Continuation;
import v4.ResumableContinuation;

// Continuation for the suspending CaptureService.collectItems().
public final class ServiceCollectContinuation extends ResumableContinuation {
    public CaptureService savedService;
    public List savedList;
    public ArrayList savedItems;
    public Object L$0;
    public int label;
    public final CaptureService service;

    public ServiceCollectContinuation(
            CaptureService captureService, Continuation continuation) {
        super(continuation);
        this.service = captureService;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        this.label = this.label | 0x80000000;
        CaptureService captureService = CaptureService.instance;
        return this.service.collectItems(null, this);
    }
}
