// Stands in for androidx.camera.camera2's CameraManagerCompat (camera-camera2, not served): wraps the API-level impl.
package unnamed;

public class CameraServiceWrapper {
    public final CameraServiceLegacy impl;

    public CameraServiceWrapper(CameraServiceLegacy impl) {
        this.impl = impl;
    }

    public android.hardware.camera2.CameraManager getCameraManager() {
        return this.impl.cameraManager;
    }
}
