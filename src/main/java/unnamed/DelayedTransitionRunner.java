/*
 * Deferred task that shows the helper's overlay only if the host still points at the
 * HighlightedText captured at construction, and resets the host when the overlay did not end up
 * showing.
 */
package unnamed;

import android.view.View;

public final class DelayedTransitionRunner implements Runnable {
    public DelayedTransitionRunner(DragHelper host, HighlightedText expected, ChildTouchState helper,
                            ItemCollection items, View overlayView) {
        super();
        this.host = host;
        this.expected = expected;
        this.helper = helper;
        this.items = items;
        this.overlayView = overlayView;
    }

    @Override
    public final void run() {
        HighlightedText current = (HighlightedText) this.host.current;
        // Identity comparison: if the host has moved on to another item, the run does nothing.
        if (current == this.expected) {
            this.helper.show(this.items, this.overlayView);
            if (!this.helper.isShowing()) {
                this.host.reset(this.expected);
            }

        }
    }

    public final DragHelper host;
    public final HighlightedText expected;
    public final ChildTouchState helper;
    public final ItemCollection items;
    public final View overlayView;
}
