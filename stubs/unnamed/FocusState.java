// Stands in for CameraX's androidx.camera.core.impl.CameraCaptureMetaData.AfState (CameraX is not
// served here).
package unnamed;

public enum FocusState {
    UNKNOWN,
    INACTIVE,
    SCANNING,
    PASSIVE_FOCUSED,
    PASSIVE_NOT_FOCUSED,
    LOCKED_FOCUSED,
    LOCKED_NOT_FOCUSED
}
