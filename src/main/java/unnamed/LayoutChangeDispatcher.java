package unnamed;

import android.view.View;

public final class LayoutChangeDispatcher implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A layout change of the scroll parent redraws the focus layout's container, as a scroll does. */
    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ((ScrollAwareFocusLayout) this.target).container.invalidate();
    }
}
