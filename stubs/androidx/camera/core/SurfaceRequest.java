// Stand-in for CameraX's SurfaceRequest (androidx.camera:camera-core, not served here). There is no camera device
// under Robolectric: the request carries the frame the stand-in camera serves (a picture given to it) instead of
// asking for a Surface.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;

public class SurfaceRequest {
    private final Bitmap frame;

    public SurfaceRequest(Bitmap frame) {
        this.frame = frame;
    }

    public Size getResolution() {
        return frame == null ? new Size(0, 0) : new Size(frame.getWidth(), frame.getHeight());
    }

    public Bitmap getFrame() {
        return frame;
    }
}
