// Stand-in for CameraX's SurfaceRequest (androidx.camera:camera-core, not served here). There is no camera device
// under Robolectric: the request carries the frame the stand-in camera serves (a picture given to it) instead of
// asking for a Surface.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;

public class SurfaceRequest extends unnamed.SurfaceSession {
    private final Bitmap frame;
    // The copies in unnamed read the resolution as a field and ask which input (front/back) the request is for.
    public final Size resolution;
    public boolean front;
    public Surface surface;

    public SurfaceRequest(Bitmap frame) {
        this.frame = frame;
        this.resolution = getResolution();
    }

    public void registerCallback(Executor executor, Object listener) {
        synchronized (lock) {
            frameCallback = listener;
            frameExecutor = executor;
        }
    }

    // The stand-in camera draws no frames into a Surface: the surface is kept, and nothing is released.
    public void provide(Surface surface, Executor executor, Object onResult) {
        this.surface = surface;
    }

    public Size getResolution() {
        return frame == null ? new Size(0, 0) : new Size(frame.getWidth(), frame.getHeight());
    }

    public Bitmap getFrame() {
        return frame;
    }
}
