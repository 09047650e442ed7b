// Stands in for CameraX's OpenGlRenderer as the surface processor reads it (camera-core, not served).
package unnamed;

import android.view.Surface;

public class SurfaceConfig {
    public Object owner;
    public Object texture;
    public int textureId;
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
