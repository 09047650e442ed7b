package unnamed;

import android.view.View;

/**
 * The buttons over the camera preview: kind 0 play/pause, 1 scan, 2 back, 3 close (leaves the
 * frozen review for the live preview).
 */
public final class CameraButtonListener implements View.OnClickListener {
    public final CameraOverlayController controller;
    public final int kind;

    public CameraButtonListener(CameraOverlayController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        CameraOverlayController controller = this.controller;
        CameraSessionHost host = controller.viewModel;
        switch (this.kind) {
            case 0: {
                CameraState next = host.state == CameraState.PAUSED ? CameraState.LIVE : CameraState.PAUSED;
                host.state = next;
                host.setPaused(next == CameraState.PAUSED);
                controller.updateControls();
                return;
            }
            case 1:
                // The touch listener recorded when the press began.
                controller.requestCapture(controller.lastCaptureTime, null);
                return;
            case 2:
                if (controller.isFrozen()) {
                    closeReview();
                } else {
                    controller.activity.finish();
                }
                return;
            default:
                closeReview();
        }
    }

    /** The panel's reset ends in its teardown (DisplayCallback 4), which goes back to the live preview. */
    public final void closeReview() {
        this.controller.cameraSession.reset();
    }
}
