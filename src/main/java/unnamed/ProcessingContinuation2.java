/*
 * Holds one suspended call of CameraSession2.processSnapshot: its fields keep values for that call
 * between suspensions, and resuming feeds the result back into processSnapshot.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class ProcessingContinuation2 extends ContinuationBase {
    public final CameraSession2 owner;
    public int count;
    public long timestamp;
    public String text;
    public MainDispatcher state;
    public Bitmap bitmap;
    public Category2 frame;
    public Rect cropRect;
    public ReaderJob job;
    public int index;
    public boolean finished;
    public Object result;
    public int flags;

    public ProcessingContinuation2(CameraSession2 cameraSession2, ContinuationBase suspendLambda) {
        super(suspendLambda);
        this.owner = cameraSession2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The highest bit of flags is set before re-entry, and processSnapshot gets this object as
        // its continuation along with null, 0L and false.
        this.flags |= Integer.MIN_VALUE;
        return CameraSession2.processSnapshot(this.owner, null, null, null, 0L, false, this);
    }
}
