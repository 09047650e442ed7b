/*
 * Saved state for one suspended run of BitmapProcessor.process: the public fields keep its locals
 * between suspensions, and invokeSuspend re-enters process with this object.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class LoadBitmapContinuation extends ContinuationImpl {
    public Bitmap bitmap;
    public ImageSource source;
    public Rect rect;
    public CropRequest request;
    public String text;
    public RecognizedText recognized;
    public CaptureJob job;
    public long time;
    public boolean flag;
    public int index;
    public int count;
    private Object result;
    private int label;
    public final BitmapProcessor processor;

    public LoadBitmapContinuation(BitmapProcessor processor, ContinuationImpl continuation) {
        super(continuation);
        this.processor = processor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, leaving the lower bits as the resume
        // point.
        this.label |= 0x80000000;
        // The nulls and zeros are placeholders; the real values are held in this continuation's
        // fields.
        return BitmapProcessor.process(this.processor, null, null, null, 0L, false, this);
    }
}
