package unnamed;

import java.util.List;

/**
 * The mode store of a capture sheet, kept in its settings; ViewCoordinator with the controller as
 * delegate does the work.
 */
public final class DefaultModeStore implements ModeStore {
    public final ViewCoordinator store;

    public DefaultModeStore(CapturePillController controller) {
        ViewCoordinator store = new ViewCoordinator();
        store.delegate = controller;
        this.store = store;
    }

    @Override
    public final OverlayMode currentMode() {
        return this.store.getCaptureSession();
    }

    @Override
    public final void setMode(OverlayMode mode) {
        this.store.setCaptureSession(mode);
    }

    @Override
    public final List availableModes() {
        return this.store.getSupportedModes();
    }

    @Override
    public final float savedHeightFraction() {
        return this.store.getCapturePosture();
    }

    @Override
    public final void saveHeightFraction(float fraction) {
        this.store.setCapturePosture(fraction);
    }
}
