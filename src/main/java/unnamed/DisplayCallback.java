package unnamed;

import android.view.View;

import kotlin.Unit;

/**
 * Merged no-argument lambdas that CameraOverlayController hands to its FrozenReviewPanel; the case
 * id picks the body. Case 0 supplies the last camera frame, case 2 updates the controls when the
 * review panel opens or closes, and case 4 (the panel's teardown, the last step of its reset) leaves
 * the frozen frame for the live preview. Cases 1 (zoom changed) and 3 (reset, kept but never called)
 * have no body their call sites name, so they do nothing.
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
            case 4: {
                CameraOverlayController controller = this.owner;
                controller.previewImage.setImageBitmap(null);
                controller.previewImage.setVisibility(View.GONE);
                controller.lastFrame = null;
                if (controller.analysisPending) {
                    controller.analysisPending = false;
                    controller.activity.setRequestedOrientation(controller.lastRotation);
                }
                controller.activity.setFrozen(false);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
