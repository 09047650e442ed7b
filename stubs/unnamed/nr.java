// Stands in for CameraX's androidx.camera.core.impl.CameraInternal (R8 name nr; CameraX is not served here).
package unnamed;

public interface nr {
}
