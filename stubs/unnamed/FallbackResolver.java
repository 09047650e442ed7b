// Stands in for CameraX's SurfaceProcessorNode (camera-core, not served) as its copied release task reads
// it: owner is the map of its output surface edges, each of which the release disposes.
package unnamed;

public final class FallbackResolver {
    public Object owner;
}
