/*
 * CoordinatorLayout behavior that lets the parent lay out a child and then shifts the child by a
 * stored offset. A PrefetchRegistry helper is created for the child on the first layout. Every
 * layout records the child's new top and left and reapplies the helper's offset. A nonzero
 * pendingOffset is copied into the helper on the next layout and then reset to zero.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class OffsetBehavior extends CoordinatorBehavior {
    public PrefetchRegistry offsetHelper;
    public int pendingOffset = 0;

    public OffsetBehavior() {
    }

    public OffsetBehavior(int i) {
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }

    public final int getTopAndBottomOffset() {
        PrefetchRegistry helper = this.offsetHelper;
        if (helper != null) {
            // Before the first layout there is no helper, so the reported offset is 0.
            return helper.count;
        } else {
            return 0;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            PrefetchRegistry created = new PrefetchRegistry();
            created.view = child;
            this.offsetHelper = created;
        }

        // Record the laid-out position, then re-apply the current offset.
        PrefetchRegistry helper = this.offsetHelper;
        View view = (View) helper.view;
        // These are recorded before the offset is reapplied, so they hold the position the parent
        // chose.
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        this.offsetHelper.applyViewOffset();
        int pending = this.pendingOffset;
        if (pending != 0) {
            PrefetchRegistry current = this.offsetHelper;
            // Skips the second applyViewOffset when the helper already holds that offset; for
            // example, pending 12 with count 12 only clears pendingOffset.
            if (current.count != pending) {
                current.count = pending;
                current.applyViewOffset();
            }
            this.pendingOffset = 0;
        }
        return true;
    }
}
