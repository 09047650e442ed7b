// Stands in for CameraX's androidx.camera.core.processing.SurfaceEdge (R8 name jc3; CameraX is not served here):
// g = stream spec, c = has camera transform, j = consumer linked, l = settable surface, a = check not closed.
package unnamed;

public final class jc3 {
    public final dj g;
    public final boolean c;
    public boolean j;
    public final ic3 l = new ic3();
    public boolean closed;

    public jc3(dj streamSpec, boolean hasCameraTransform) {
        this.g = streamSpec;
        this.c = hasCameraTransform;
    }

    public final void a() {
        n06.e("Edge is already closed.", !closed);
    }
}
