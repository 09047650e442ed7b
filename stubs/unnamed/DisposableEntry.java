// Stands in for CameraX's SurfaceEdge (camera-core, not served) as the copied release task disposes it.
package unnamed;

public interface DisposableEntry {
    void dispose();
}
