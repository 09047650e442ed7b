// Stands in for the transformation-info listener CameraX's surface processors register on an input SurfaceRequest (camera-core, not served).
package unnamed;

import androidx.camera.core.SurfaceRequest;

public final class ProcessingCallback implements SurfaceProvider {
    public final int kind;
    public final Object owner;
    public final SurfaceRequest request;
    public Object info;

    public ProcessingCallback(int kind, Object owner, SurfaceRequest request) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void accept(Object transformationInfo) {
        this.info = transformationInfo;
    }
}
