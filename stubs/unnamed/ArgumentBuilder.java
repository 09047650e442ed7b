// Stands in for CameraX's SurfaceProcessorInternal (camera-core, not served): the processor that receives the
// output surfaces of a processing node.
package unnamed;

public interface ArgumentBuilder {
    void onOutputSurface(SurfaceConfig output);
}
