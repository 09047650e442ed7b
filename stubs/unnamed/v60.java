// Stands in for CameraX's androidx.camera.core.impl.Config (R8 name v60; CameraX is not served here): the
// implementation options of a stream.
package unnamed;

public interface v60 {
}
