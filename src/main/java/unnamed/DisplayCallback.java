package unnamed;

import kotlin.Unit;

/**
 * Merged no-argument lambdas that CameraOverlayController hands to its FrozenReviewPanel; the case
 * id picks the body. Case 0 supplies the last camera frame and case 2 updates the controls when
 * the review panel opens or closes. Cases 1 (zoom changed), 3 (reset, kept but never called) and 4
 * (teardown) have no body their call sites name, so they do nothing.
 */
public final class DisplayCallback implements ValueSupplier {
    public final int caseId;
    public final CameraOverlayController owner;

    public DisplayCallback(CameraOverlayController owner, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return this.owner.lastFrame;
            case 2:
                this.owner.updateControls();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
