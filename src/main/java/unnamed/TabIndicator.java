/*
 * Keeps an indicator view sized to, and offset under, one child of the tab container. The
 * constructor zeroes the indicator's width and listens for container layout changes. selectTab
 * animates the translation toward a new child, while updatePosition snaps width and offset at
 * once. Both read selectedIndex, which only selectTab changes after construction.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Animated sliding underline indicator for tab rows.
 * Call [selectTab] to slide the indicator to a new tab with animation.
 */
public final class TabIndicator {
    public final View indicatorView;
    public final LinearLayout tabContainer;
    public final int indicatorHeight;
    public int selectedIndex;
    /**
     * Set true when a slide starts; within this class only selectTab writes it.
     */
    public boolean animating = false;

    public TabIndicator(
        View indicatorView,
        LinearLayout tabContainer,
        int indicatorHeight,
        int initialIndex
    ) {
        this.indicatorView = indicatorView;
        this.tabContainer = tabContainer;
        this.indicatorHeight = indicatorHeight;
        this.selectedIndex = initialIndex;

        // Start with zero width and re-measure on layout changes
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            0,
            indicatorHeight,
            Gravity.START | Gravity.TOP
        );
        indicatorView.setLayoutParams(params);
        tabContainer.addOnLayoutChangeListener(new LayoutListener(5, this));
    }

    public void selectTab(int index) {
        // The index is stored even when no child exists there, so a later updatePosition targets
        // it once that child appears.
        selectedIndex = index;
        View target = tabContainer.getChildAt(index);
        if (target == null) return;

        animating = true;
        // In RTL the offset is the child's right edge minus the container width, which is zero or
        // negative. For example, a container 1000 wide with a child whose right edge is at 600
        // gives -400. In LTR the offset is the child's left edge.
        boolean isRtl = tabContainer.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float targetX = isRtl
            ? (float) (target.getRight() - tabContainer.getWidth())
            : (float) target.getLeft();

        // Only the translation is animated here, so a target of a different width keeps the old
        // width until updatePosition runs.
        indicatorView.animate()
            .translationX(targetX)
            .setDuration(200)
            .setInterpolator(new DecelerateInterpolator())
            .withEndAction(new ActionRunnable2(17, this))
            .start();
    }

    /** Snaps the indicator to the selected tab's current width and position. */
    public void updatePosition() {
        View target = tabContainer.getChildAt(selectedIndex);
        // Children not yet measured are skipped so the indicator is not resized to zero.
        if (target == null || target.getWidth() <= 0) return;

        // New layout params are set only when the width differs, avoiding a relayout on every
        // call.
        if (indicatorView.getLayoutParams().width != target.getWidth()) {
            indicatorView.setLayoutParams(new FrameLayout.LayoutParams(
                target.getWidth(),
                indicatorHeight,
                Gravity.START | Gravity.TOP
            ));
        }

        boolean isRtl = tabContainer.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float targetX = isRtl
            ? (float) (target.getRight() - tabContainer.getWidth())
            : (float) target.getLeft();
        // Translation is written only when it differs, so an unchanged position leaves the view
        // untouched.
        if (indicatorView.getTranslationX() != targetX) {
            indicatorView.setTranslationX(targetX);
        }
    }
}
