// Stands in for CameraX's SurfaceProcessorNode.OutConfig (camera-core, not served): targets is the use-case bit set.
package unnamed;

public class SurfaceOutConfig {
    public int targets;
}
