package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Merged two-argument callbacks of a frozen review panel: 0 the touch handler's hit test, true
 * when the raw screen point falls on the shown capture pill's sheet; 1 the pill's onShown, which
 * tells the panel that the overlay changed.
 */
public final class PanelListener implements PointPredicate {
    public final FrozenReviewPanel panel;
    public final int kind;

    public PanelListener(FrozenReviewPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        FrozenReviewPanel panel = this.panel;
        switch (this.kind) {
            case 0: {
                CapturePillController overlay = panel.overlay;
                if (overlay == null) {
                    return Boolean.FALSE;
                }
                View sheet = overlay.sheetView;
                int[] location = new int[2];
                sheet.getLocationOnScreen(location);
                Rect rect = new Rect(location[0], location[1], location[0] + sheet.getWidth(), location[1] + sheet.getHeight());
                float x = ((Number) first).floatValue();
                float y = ((Number) second).floatValue();
                return Boolean.valueOf(rect.contains((int) x, (int) y));
            }
            default:
                panel.onOverlayChanged.get();
                return UnitValue.INSTANCE;
        }
    }
}
