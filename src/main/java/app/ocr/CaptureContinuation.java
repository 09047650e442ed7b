/*
 * Keeps bitmaps, OCR lines, text, counters and the owning service in public fields for
 * CaptureService.runCapturePipeline, and n re-enters that method with this object as its
 * continuation argument.
 */
package app.ocr;

import android.graphics.Bitmap;

import com.lorvirix.CaptureService;

import java.util.ArrayList;
import java.util.List;

/** Saved state of a suspended CaptureService.runCapturePipeline call. */
public final class CaptureContinuation extends v4.c_2 {
    public Bitmap bitmap;
    public Bitmap croppedBitmap;
    public CaptureJobHolder detector;
    public Object input;
    public Object result;
    public CaptureService service;
    public List lines;
    public String text;
    public ArrayList segments;
    public int index;
    public int count;
    public int width;
    public int height;
    public int offset;
    public int state;
    public final CaptureService owner;

    public CaptureContinuation(CaptureService captureService, t4.e_2 completion) {
        super(completion);
        this.owner = captureService;
    }

    /**
     * Stores the resume value in input and sets the sign bit of state without touching its lower
     * bits. It then returns whatever runCapturePipeline returns for a null first argument and this
     * continuation.
     */
    @Override
    public final Object n(Object obj) {
        this.input = obj;
        this.state |= Integer.MIN_VALUE;
        CaptureService service = CaptureService.INSTANCE;
        return this.owner.runCapturePipeline(null, this);
    }
}
