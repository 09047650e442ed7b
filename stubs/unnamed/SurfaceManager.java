// Stands in for CameraX's DefaultSurfaceProcessor (camera-core, not served).
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceManager extends SurfaceProcessorState implements SurfaceTexture.OnFrameAvailableListener {
    public DisplayExecutor display;
    public SurfaceConfig config;
    public Handler handler;
    public final Map<PendingRequest, Surface> surfaces = new LinkedHashMap<>();
    public final AtomicBoolean released = new AtomicBoolean(false);

    public void submit(Runnable task, Runnable onFailure) {
        Handler glHandler = this.handler;
        if (glHandler == null || !glHandler.post(() -> {
            if (released.get()) {
                onFailure.run();
            } else {
                task.run();
            }
        })) {
            onFailure.run();
        }
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
