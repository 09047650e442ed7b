// Stands in for CameraX's Camera2CameraControl as its setCaptureRequestOptions task reads it (CameraX is
// not served here): control holds the options of the camera's capture requests.
package unnamed;

public final class CaptureOptionsRequest {
    public final CameraOptionsRequest.Control control = new CameraOptionsRequest.Control();
}
