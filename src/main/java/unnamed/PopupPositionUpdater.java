/*
 * Callback that writes an overlay placement from RegionOverlayController.computeOverlayPosition
 * into window layout params, using the anchor, barCenterX, container and animator captured at
 * construction.
 */
package unnamed;

import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Updates popup window layout params; mode 0 only positions the popup, other modes also size it to the anchor.
 */
public final class PopupPositionUpdater implements BiCallback {
    public final int mode;
    public final TextView anchor;
    public final float barCenterX;
    public final LinearLayout container;
    public final BoxedValue layoutAnimator;

    public PopupPositionUpdater(TextView anchor, float barCenterX, LinearLayout container, BoxedValue layoutAnimator, int mode) {
        this.mode = mode;
        this.anchor = anchor;
        this.barCenterX = barCenterX;
        this.container = container;
        this.layoutAnimator = layoutAnimator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is the display environment handed to the placement computation, the
        // second the params mutated in place; the returned VoidResult carries no data.
        DisplayEnv context = (DisplayEnv) p1;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) p2;
        switch (this.mode) {
            case 0: {
                PlacementData position = RegionOverlayController.computeOverlayPosition(this.anchor, this.barCenterX, this.container, this.layoutAnimator, context);
                // Gravity and x are set the same way in both modes.
                params.gravity = position.gravity;
                params.x = position.x;
                // Position-only mode takes y from barY.
                params.y = position.barY;
                return VoidResult.INSTANCE;
            }
            default: {
                PlacementData position = RegionOverlayController.computeOverlayPosition(this.anchor, this.barCenterX, this.container, this.layoutAnimator, context);
                params.gravity = position.gravity;
                params.x = position.x;
                // Uses pillY, not barY, in the sizing mode.
                params.y = position.pillY;
                // Width and height copy the anchor's measured size, so the anchor needs a
                // completed measure pass for these to be meaningful.
                params.width = this.anchor.getMeasuredWidth();
                params.height = this.anchor.getMeasuredHeight();
                return VoidResult.INSTANCE;
            }
        }
    }
}
