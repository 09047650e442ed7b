/*
 * Wraps one bitmap-encoding call as an ey0 whose a() runs it later. It keeps the FrameProvider,
 * Bitmap and SessionController given to the constructor and returns provider.encodeBitmap(bitmap,
 * controller.displayId). The displayId is read when a() runs, not when the task is built.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodeTask implements ey0 {
    /**
     * Only selects a switch branch in a().
     */
    public final int variant;
    public final FrameProvider provider;
    public final Bitmap bitmap;
    public final SessionController controller;

    public DecodeTask(FrameProvider provider, Bitmap bitmap, SessionController controller, int variant) {
        this.variant = variant;
        this.provider = provider;
        this.bitmap = bitmap;
        this.controller = controller;
    }

    // Every variant performs the same encoding
    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                return this.provider.encodeBitmap(this.bitmap, this.controller.displayId);
            case 1:
                return this.provider.encodeBitmap(this.bitmap, this.controller.displayId);
            default:
                return this.provider.encodeBitmap(this.bitmap, this.controller.displayId);
        }
    }
}
