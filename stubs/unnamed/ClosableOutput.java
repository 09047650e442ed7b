// Stands in for CameraX's SurfaceOutput (androidx.camera.core), not on the class path here: an output
// surface a processor is handed (a PendingRequest it fills), closed when the processor no longer takes it.
package unnamed;

public interface ClosableOutput extends PendingRequest, AutoCloseable {
    @Override
    void close();
}
