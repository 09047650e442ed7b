/*
 * Layout listener that rebuilds a popup's frame content when the observed view's width changes,
 * skipping the rebuild when the wide or narrow choice and the first child's width already match
 * what the popup computes.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class GridRelayoutListener implements View.OnLayoutChangeListener {

    public final OverlayPopup popup;

    public final FrameLayout frame;

    public GridRelayoutListener(OverlayPopup overlayPopup, FrameLayout frameLayout) {
        this.popup = overlayPopup;
        this.frame = frameLayout;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = right - left;
        // Height-only changes and same-width passes return here, so only width drives the rebuild.
        if (i == oldRight - oldLeft) {
            return;
        }
        // Width left for content, e.g. 400 wide with 16 padding on each side gives 368.
        int paddingRight = (i - view.getPaddingRight()) - view.getPaddingLeft();
        OverlayPopup overlayPopup = this.popup;
        boolean isWideLayout = overlayPopup.isWideLayout(paddingRight);
        FrameLayout frameLayout = this.frame;
        View childAt = frameLayout.getChildAt(0);
        if (isWideLayout == overlayPopup.wideLayout && childAt != null) {
            ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
            if (layoutParams != null && layoutParams.width == overlayPopup.computeWidth(paddingRight, isWideLayout)) {
                return;
            }
        }
        // Posting defers the rebuild to after the current layout pass instead of changing views
        // inside it.
        view.post(new PostedRunnable(29, overlayPopup, frameLayout));
    }
}
