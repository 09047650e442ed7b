// Stands in for CameraX's TextureViewImplementation (CameraX is not served here): the surface request
// it serves, the future of the surface's release and the completer that reports the release.
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class TexturePreviewSurface {
    public SurfaceRequest surfaceRequest;
    public SurfaceReleaseFuture releaseFuture;
    public ReleaseCompleter releaseCompleter;
}
