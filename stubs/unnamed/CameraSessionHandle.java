// Stand-in for androidx.camera.camera2's SynchronizedCaptureSession (the session a SessionCallback is told about);
// CameraX's camera2 part is not on the class path and no member of it is called here.
package unnamed;

public interface CameraSessionHandle {
}
