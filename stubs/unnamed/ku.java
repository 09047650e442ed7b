// Stands in for CameraX's CameraCaptureCallback of a single capture request (R8 name ku; CameraX is not
// served here).
package unnamed;

public final class ku extends fq {
}
