// Stands in for CameraX's DefaultSurfaceProcessor (camera-core, not served).
package unnamed;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;
import java.util.LinkedHashMap;
import java.util.Map;

public class SurfaceManager extends SurfaceProcessorState implements SurfaceTexture.OnFrameAvailableListener {
    public DisplayExecutor display;
    public SurfaceConfig config;
    public Handler handler;
    public final Map<PendingRequest, Surface> surfaces = new LinkedHashMap<>();

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    }
}
