package unnamed;

import android.view.ContextThemeWrapper;
import android.widget.LinearLayout;

/**
 * The capture sheet: the drag handle above the pill frame. When its width changes the cards wrap
 * differently, so the controller measures the content again.
 */
public final class SheetView extends LinearLayout {
    public final CapturePillController controller;

    public SheetView(CapturePillController controller, ContextThemeWrapper context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        CapturePillController controller = this.controller;
        if (width != oldWidth && !controller.destroyed) {
            controller.recalcHeight();
        }
    }
}
