// Stands in for CameraX's ImageProxy as its close listeners are handed it (camera-core, not served).
package unnamed;

public interface FrameProxy extends ImageProxy {
}
