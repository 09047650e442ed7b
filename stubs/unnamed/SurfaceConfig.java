// Stands in for CameraX's OpenGlRenderer as the surface processor reads it (camera-core, not served).
package unnamed;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

public class SurfaceConfig {
    public Object owner;
    public Object texture;
    public int textureId;
    public Surface surface;
    public Size size;
    public Rect cropRect;
    public CaptureNode captureNode;
    public int rotationDegrees;
    public boolean mirroring;

    public SurfaceConfig() {
    }

    // The output settings of a linked edge (CameraX's SurfaceOutput).
    public SurfaceConfig(Size size, Rect cropRect, CaptureNode captureNode, int rotationDegrees, boolean mirroring) {
        this.size = size;
        this.cropRect = cropRect;
        this.captureNode = captureNode;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
