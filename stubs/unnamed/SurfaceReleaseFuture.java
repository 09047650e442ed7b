// Stands in for the future of CameraX's TextureViewImplementation that completes when the preview has
// released a surface (CameraX is not served here).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface SurfaceReleaseFuture extends ListenableFuture {
}
