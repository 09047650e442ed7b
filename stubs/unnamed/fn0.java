// Stands in for CameraX's androidx.camera.core.DynamicRange (R8 name fn0; CameraX is not served here).
package unnamed;

public final class fn0 {
}
