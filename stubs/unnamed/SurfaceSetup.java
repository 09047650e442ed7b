// Stands in for CameraX's dual OpenGlRenderer (two input textures) as the dual surface processor reads it (camera-core, not served).
package unnamed;

import android.view.Surface;

public class SurfaceSetup {
    public Object owner;
    public Object texture;
    public int frontTextureId;
    public int backTextureId;
    public Surface surface;

    public void setSurface(Surface surface) {
        this.surface = surface;
    }
}
