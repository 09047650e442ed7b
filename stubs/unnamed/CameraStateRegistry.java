// Stands in for camera-core's CameraStateRegistry (CameraX, not served): the state the camera entries
// of one factory share, with the number of cameras it lets be open at once.
package unnamed;

public final class CameraStateRegistry {
    public final int maxAllowedOpenedCameras;

    public CameraStateRegistry(int maxAllowedOpenedCameras) {
        this.maxAllowedOpenedCameras = maxAllowedOpenedCameras;
    }
}
