// Stands in for CameraX's ImageReaderProxy.OnImageAvailableListener and Consumer callbacks (camera-core, not served).
package unnamed;

public interface SurfaceProvider {
    void accept(Object value);
}
