// Stands in for the close listener CameraX's surface processors hand to an output surface (camera-core, not served).
package unnamed;

import android.view.Surface;
import java.util.Map;

public final class SurfaceReleaseCallback implements SurfaceProvider {
    public final int kind;
    public final Object owner;
    public final PendingRequest request;

    public SurfaceReleaseCallback(int kind, Object owner, PendingRequest request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void accept(Object value) {
        Map<PendingRequest, Surface> surfaces = this.kind == 1 ? ((SurfaceManager) owner).surfaces : ((DualSurfaceManager) owner).surfaces;
        surfaces.remove(request);
    }
}
