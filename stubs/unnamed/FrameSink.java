// Stands in for CameraX's TextureView preview internals (androidx.camera.view), not on the class path
// here: the surface-texture listener, whose owner keeps the texture detached from its view.
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameSink {
    public final Owner owner;

    public FrameSink(Owner owner) {
        this.owner = owner;
    }

    /** The preview implementation the listener belongs to. */
    public static final class Owner {
        public SurfaceTexture detachedTexture;
    }
}
