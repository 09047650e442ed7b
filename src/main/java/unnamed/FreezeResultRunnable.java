package unnamed;

import android.graphics.Bitmap;

/**
 * Posted to the main thread once the camera session froze: hands the frozen picture to the freeze
 * request that asked for it.
 */
public final class FreezeResultRunnable implements Runnable {
    public final boolean translate;
    public final CameraSessionHost session;
    public final FreezeRequest request;
    public final Bitmap frame;

    public FreezeResultRunnable(boolean translate, CameraSessionHost session, FreezeRequest request, Bitmap frame) {
        this.translate = translate;
        this.session = session;
        this.request = request;
        this.frame = frame;
    }

    @Override
    public final void run() {
        this.request.onFrozen(this.frame, this.translate);
    }
}
