// SetupException (CameraX's CameraUnavailableException) under the name the camera lookup declares.
package unnamed;

public class CameraLookupException extends SetupException {
}
