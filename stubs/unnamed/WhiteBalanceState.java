// Stands in for CameraX's androidx.camera.core.impl.CameraCaptureMetaData.AwbState (CameraX is not
// served here).
package unnamed;

public enum WhiteBalanceState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED
}
