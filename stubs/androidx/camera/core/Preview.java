// Stand-in for CameraX's Preview (androidx.camera:camera-core, not served here): the use case whose surface
// provider is handed the camera's frames (see SurfaceRequest).
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;
    private SurfaceRequest lastRequest;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.surfaceProvider = provider;
        if (provider != null && lastRequest != null) {
            provider.onSurfaceRequested(lastRequest);
        }
    }

    public SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    /** Called by the bound camera for each frame it serves. */
    public void deliver(SurfaceRequest request) {
        this.lastRequest = request;
        if (surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(request);
        }
    }

    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
