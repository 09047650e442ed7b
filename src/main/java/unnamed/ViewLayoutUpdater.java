/*
 * Callback that repositions a container and its label to follow a region selector. It reads the
 * top and bottom fractions and has the controller turn them into a range. applyLayout then fills
 * both LayoutParams objects, which are handed back to the views before the views are shown.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ViewLayoutUpdater implements ey0 {
    public final RegionLayoutController controller;
    public final RegionSelectorView selector;
    public final LinearLayout container;
    public final FrameLayout.LayoutParams containerParams;
    public final TextView label;
    public final FrameLayout.LayoutParams labelParams;
    public final int containerSize;
    public final int labelSize;
    public final int margin;

    public ViewLayoutUpdater(RegionLayoutController controller, RegionSelectorView selector, LinearLayout container, FrameLayout.LayoutParams containerParams, TextView label, FrameLayout.LayoutParams labelParams, int containerSize, int labelSize, int margin) {
        this.controller = controller;
        this.selector = selector;
        this.container = container;
        this.containerParams = containerParams;
        this.label = label;
        this.labelParams = labelParams;
        this.containerSize = containerSize;
        this.labelSize = labelSize;
        this.margin = margin;
    }

    @Override
    public final Object a() {
        float topFraction = this.selector.getTopFraction();
        float bottomFraction = this.selector.getBottomFraction();
        RegionLayoutController controller = this.controller;
        FloatClosedRange range = controller.computeRange(topFraction, bottomFraction);
        LinearLayout linearLayout = this.container;
        FrameLayout.LayoutParams layoutParams = this.containerParams;
        TextView textView = this.label;
        FrameLayout.LayoutParams layoutParams2 = this.labelParams;
        // applyLayout only fills the params objects; setting them on the views below is what makes
        // the views lay out again.
        RegionLayoutController.applyLayout(controller, this.containerSize, layoutParams, this.labelSize, layoutParams2, this.margin, range);
        linearLayout.setLayoutParams(layoutParams);
        textView.setLayoutParams(layoutParams2);
        // 0 is View.VISIBLE; both views are shown only after their params are in place.
        linearLayout.setVisibility(0);
        textView.setVisibility(0);
        return tp3.a;
    }
}
