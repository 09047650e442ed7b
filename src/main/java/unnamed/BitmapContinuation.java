/*
 * Keeps the suspended state of FuriganaController.renderBitmap between resumptions; the fields
 * hold its locals, and the label holds its resume point.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapContinuation extends ContinuationImpl {
    public final FuriganaController controller;
    public Bitmap bitmap;
    public DetectionResult request;
    public boolean ready;
    public boolean failed;
    public int label;
    public Object result;

    public BitmapContinuation(FuriganaController controller, ContinuationImpl completion) {
        super(completion);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so renderBitmap reuses this object
        // and does not create a new one.
        this.label |= Integer.MIN_VALUE;
        return FuriganaController.renderBitmap(this.controller, null, false, false, null, this);
    }
}
