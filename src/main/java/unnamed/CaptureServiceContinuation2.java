/*
 * Holds the suspended state for CaptureService.ensureStreamKind: on resume it stores the incoming
 * result, sets the label's sign bit and calls ensureStreamKind again, passing itself as the
 * continuation.
 */
package unnamed;

import com.lorvirix.CaptureService;

public final class CaptureServiceContinuation2 extends a90 {

    public Object result;
    public int label;
    public final CaptureService service;

    public CaptureServiceContinuation2(CaptureService captureService, a90 continuation) {
        super(continuation);
        this.service = captureService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CaptureService.ensureStreamKind(this.service, null, this);
    }
}
