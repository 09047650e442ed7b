// Stands in for CameraX's androidx.camera.core.impl.CameraCaptureMetaData.AeState (CameraX is not
// served here).
package unnamed;

public enum ExposureState {
    UNKNOWN,
    INACTIVE,
    SEARCHING,
    FLASH_REQUIRED,
    CONVERGED,
    LOCKED
}
