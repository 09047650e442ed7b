package unnamed;

import android.view.View;

/**
 * Layout listeners of the box overlay, by kind. Kind 0 watches the box view and tells the
 * overlay's onBoxesLaidOut each time the boxes were laid out.
 */
public final class BoxViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public BoxViewLayoutListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ey0 callback = ((BoxOverlayView) this.target).onBoxesLaidOut;
        if (callback != null) {
            callback.a();
        }
    }
}
