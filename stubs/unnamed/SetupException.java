// Stands in for CameraX's androidx.camera.core.CameraUnavailableException (CameraX is not served here).
package unnamed;

public class SetupException extends Exception {
}
