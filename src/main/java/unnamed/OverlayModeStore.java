package unnamed;

import java.util.List;

/**
 * Where an overlay screen keeps its overlay mode and which modes it offers. The screens name these
 * after themselves (the capture sheet's session, the camera's and the import screen's overlay
 * mode); every name leads to the one an implementer gives. The capture posture is the sheet height
 * fraction, kept by the PanelPostureStore where a screen has one.
 */
public interface OverlayModeStore {
    default OverlayMode getOverlayMode() {
        return getCaptureSession();
    }

    default OverlayMode getCaptureSession() {
        return getOverlayMode();
    }

    default void setOverlayMode(OverlayMode mode) {
        setCaptureSession(mode);
    }

    default void setCaptureSession(OverlayMode mode) {
        setOverlayMode(mode);
    }

    default List getAvailableModes() {
        return getOverlayModes();
    }

    default List getOverlayModes() {
        return getSupportedModes();
    }

    default List getSupportedModes() {
        return getAvailableModes();
    }

    default float getCapturePosture() {
        return ((PanelPostureStore) this).getPanelPosture();
    }

    default void setCapturePosture(float posture) {
        ((PanelPostureStore) this).setPanelPosture(posture);
    }
}
