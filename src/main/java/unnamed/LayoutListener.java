package unnamed;

import android.view.View;

/**
 * Moves the tab indicator under the selected tab whenever the tab row is laid out (kind 5).
 */
public final class LayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final TabIndicator indicator;

    public LayoutListener(int kind, TabIndicator indicator) {
        this.kind = kind;
        this.indicator = indicator;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.indicator.updatePosition();
    }
}
