// Stands in for CameraX's SurfaceViewImplementation (R8 name uc3; CameraX is not served here): e = its
// SurfaceView, f = its surface request callback.
package unnamed;

import android.view.SurfaceView;

public final class uc3 {
    public final SurfaceView e;
    public final tc3 f;

    public uc3(SurfaceView surfaceView) {
        this.e = surfaceView;
        this.f = new tc3(this);
    }
}
