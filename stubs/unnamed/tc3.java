// Stands in for CameraX's SurfaceViewImplementation.SurfaceRequestCallback (R8 name tc3; CameraX is not
// served here): a = the requested size, b = the request, d = its listener, f = the surface was handed
// over, g = the surface was destroyed before a request came; a() = cancelPreviousRequest, b() =
// tryToComplete (hands the SurfaceView's surface over once it has the requested size).
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class tc3 {
    public final uc3 h;
    public Size a;
    public rc3 b;
    public yx d;
    public boolean f;
    public boolean g;

    public tc3(uc3 owner) {
        this.h = owner;
    }

    public void a() {
        if (this.b != null && !this.f) {
            this.b.c();
        }
        this.b = null;
        this.d = null;
    }

    public boolean b() {
        rc3 request = this.b;
        Surface surface = this.h.e.getHolder().getSurface();
        if (this.f || request == null || this.a == null || surface == null || !surface.isValid()) {
            return false;
        }
        android.graphics.Rect frame = this.h.e.getHolder().getSurfaceFrame();
        if (frame.width() != this.a.getWidth() || frame.height() != this.a.getHeight()) {
            return false;
        }
        this.f = true;
        request.i.a(surface);
        return true;
    }
}
