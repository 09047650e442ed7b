// Stands in for CameraX's SurfaceRequest as SurfaceViewImplementation reads it (R8 name rc3; CameraX is
// not served here): b = the resolution, c = willNotProvideSurface, i = the completer of the request's
// surface.
package unnamed;

import android.util.Size;

public final class rc3 {
    public final Size b;
    public final eo i;
    public boolean willNotProvideSurface;

    public rc3(Size resolution, eo surfaceCompleter) {
        this.b = resolution;
        this.i = surfaceCompleter;
    }

    public boolean c() {
        this.willNotProvideSurface = true;
        return true;
    }
}
