// ServiceException (CameraX's InitializationException) under the name the camera setup throws.
package unnamed;

public class CameraInitException extends ServiceException {
    public CameraInitException(Throwable cause) {
        super(cause);
    }
}
