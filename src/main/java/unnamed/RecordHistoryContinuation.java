/*
 * Continuation passed to CaptureService.recordTranslationHistory; on resume, invokeSuspend stores
 * the result, sets the sign bit of label and calls recordTranslationHistory again with a null
 * first argument and this object.
 */
package unnamed;

import com.lorvirix.CaptureService;
import com.lorvirix.model.PendingTranslation;

public final class RecordHistoryContinuation extends BaseContinuation {
    public String sourceText;
    public Object result;
    public int label;
    public final CaptureService service;
    public PendingTranslation pendingTranslation;

    public RecordHistoryContinuation(CaptureService captureService, BaseContinuation continuation) {
        super(continuation);
        this.service = captureService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.service.recordTranslationHistory(null, this);
    }
}
