// Stands in for CameraX's SurfaceOutput: the output surface a processor is asked to fill (camera-core, not served).
package unnamed;

import android.view.Surface;

public interface PendingRequest {
    Surface provideSurface(DisplayExecutor executor, SurfaceReleaseCallback onClose);
}
