// Stands in for CameraX's SafeCloseImageReaderProxy as the image analysis use case closes its readers
// once their surface terminates: release = safeClose.
package unnamed;

public interface Resource {
    void release();
}
