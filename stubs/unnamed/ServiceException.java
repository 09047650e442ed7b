// Stands in for CameraX's androidx.camera.core.InitializationException (CameraX is not served here).
package unnamed;

public class ServiceException extends Exception {
    public ServiceException(Throwable cause) {
        super(cause);
    }
}
