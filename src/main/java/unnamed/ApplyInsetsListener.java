package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * kind 1: window insets of a CapturePillController root. The navigation bar's height becomes the
 * sheet's bottom inset, and the mode selector stays below the status bar.
 */
public final class ApplyInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object target;

    public ApplyInsetsListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        CapturePillController controller = (CapturePillController) this.target;
        int bottom;
        int top;
        if (Build.VERSION.SDK_INT >= 30) {
            bottom = insets.getInsets(WindowInsets.Type.navigationBars()).bottom;
            top = insets.getInsets(WindowInsets.Type.statusBars()).top;
        } else {
            bottom = insets.getSystemWindowInsetBottom();
            top = insets.getSystemWindowInsetTop();
        }
        controller.modeSelector.updateTopMargin(top);
        if (bottom != controller.bottomInset) {
            controller.bottomInset = bottom;
            controller.recalcHeight();
            CapturePillController.updateSheetHeight(controller, 2);
        }
        return insets;
    }
}
