package unnamed;

import androidx.camera.core.Preview;

/**
 * CameraX's Preview.SurfaceProvider under the name the copied preview use case hands its surface
 * requests to: onRequest is onSurfaceRequested.
 */
public interface ImageReleaser extends Preview.SurfaceProvider {
    default void onRequest(PreviewRequest request) {
        onSurfaceRequested(request);
    }
}
