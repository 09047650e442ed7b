/*
 * Listens for layout changes on behalf of one TranslationController, holding an expected
 * OverlayWindow and an index. When a layout change meets its test, it asks the controller's
 * context, cast to OverlayHost3, to invalidate that index.
 */
package unnamed;

import android.view.View;

public final class WidthChangeListener implements View.OnLayoutChangeListener {
    public final TranslationController holder;
    public final OverlayWindow expected;
    public final int index;

    public WidthChangeListener(TranslationController holder, OverlayWindow expected, int index) {
        this.holder = holder;
        this.expected = expected;
        this.index = index;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The window test uses identity (==), not equals. For example, a view moving from 0–300 to
        // 50–350 keeps height 300 and triggers nothing, and a change in width alone never triggers
        // it.
        TranslationController holder = this.holder;
        // Refreshes only while the expected window is current and its height changed
        if (((OverlayWindow) holder.host) == this.expected && bottom - top != oldBottom - oldTop) {
            ((OverlayHost3) holder.context).invalidate(this.index);
        }
    }
}
