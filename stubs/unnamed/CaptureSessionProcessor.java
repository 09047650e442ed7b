// Stands in for CameraX's SessionProcessor (camera-core, not served): the type of the camera config's session
// processor option.
package unnamed;

public interface CaptureSessionProcessor {
}
