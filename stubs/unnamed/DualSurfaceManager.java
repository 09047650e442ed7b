// Stands in for CameraX's DualSurfaceProcessor (camera-core, not served).
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.LinkedHashMap;
import java.util.Map;

public class DualSurfaceManager extends FrameOwner implements SurfaceTexture.OnFrameAvailableListener {
    public DisplayExecutor display;
    public SurfaceSetup setup;
    public Handler handler;
    public SurfaceTexture frontTexture;
    public SurfaceTexture backTexture;
    public final Map<PendingRequest, Surface> surfaces = new LinkedHashMap<>();

    public final java.util.concurrent.atomic.AtomicBoolean released = new java.util.concurrent.atomic.AtomicBoolean(false);

    // As executeSafely: posts the task to the GL thread, runs onRejected when it can't be queued.
    public void runOnGlThread(Runnable task, Runnable onRejected) {
        if (this.handler == null || !this.handler.post(task))
            onRejected.run();
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
