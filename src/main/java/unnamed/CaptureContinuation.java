/*
 * Keeps the suspended state of CaptureService.runCapturePipeline between resumptions, with fields
 * for the pipeline's bitmaps, text, regions, bounds and counters. On resume, invokeSuspend stores
 * the incoming value, sets the top bit of continuationState and re-enters runCapturePipeline with
 * itself as the final argument.
 */
package unnamed;

import android.graphics.Bitmap;

import com.lorvirix.CaptureService;
import com.lorvirix.model.OcrProvenance;

import java.util.List;

public final class CaptureContinuation extends a90 {
    public boolean isActive;
    public boolean isCancelled;
    public boolean isCapturing;
    public boolean isDone;
    public boolean isPaused;
    public boolean isTranslating;
    public long startTime;

    public Object rawResult;
    public final CaptureService service;
    public int continuationState;
    public CaptureRequest3 ocrState;
    public LiveRegion translator;
    public Category2 chunker;
    public Computable textProcessor;
    public gy0 resultCallback;
    public Bitmap fullBitmap;
    public Bitmap croppedBitmap;
    public Object pendingResult;
    public String sourceText;
    public OcrResult ocrSettings;
    public OcrProvenance provenance;
    public List regions;
    public String displayText;
    public KeyedValueSet overlayState;
    public OneShotOverlayData firstCandidate;
    public OneShotOverlayData secondCandidate;
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
    public int index;
    public int count;
    public int step;

    public CaptureContinuation(CaptureService captureService, a90 completion) {
        super(completion);
        this.service = captureService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The value is stored before re-entry because the pipeline call receives this object as
        // its only state; every other argument is a fixed null, zero or false.
        this.rawResult = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the lower bits of
        // continuationState.
        this.continuationState |= Integer.MIN_VALUE;
        CaptureService captureService = this.service;
        CaptureService instance = CaptureService.instance;
        return captureService.runCapturePipeline(null, 0, null, null, false, false, false, false, null, null, null, this);
    }
}
