// Stands in for CameraX's androidx.camera.core.DynamicRange (R8 name fn0; CameraX is not served here):
// a = encoding, b = bit depth.
package unnamed;

public final class fn0 {
    public final int a;
    public final int b;

    public fn0(int encoding, int bitDepth) {
        this.a = encoding;
        this.b = bitDepth;
    }
}
