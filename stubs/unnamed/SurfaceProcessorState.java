// Stands in for the release bookkeeping of CameraX's DefaultSurfaceProcessor (camera-core, not served): the number of
// input surfaces handed out and not yet released. The stand-in holds no GL resources, so there is nothing to free
// once the count is back to zero.
package unnamed;

public class SurfaceProcessorState {
    public int count;

    public void releaseIfIdle() {
    }
}
