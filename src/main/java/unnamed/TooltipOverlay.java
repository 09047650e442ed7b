/*
 * Shows and removes a label and a crop overlay above a container, and works out where the label
 * sits next to a target rect. dismiss removes both views from their parents and clears the
 * references. computePosition returns left and top offsets, relative to the container's padded
 * content, for the text view's measured size. That size must be measured before the call.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TooltipOverlay {
    public final HostActivity activity;
    public final FrameLayout container;
    public final float density;
    public final ViewGroup parent;
    public TextView label;
    public CropOverlayView tooltip;
    public final TooltipHelper2 tooltipHelper;
    public final FrameLayout labelContainer;

    public TooltipOverlay(HostActivity activity, ViewGroup parent, FrameLayout container) {
        this.activity = activity;
        this.parent = parent;
        this.container = container;
        // Density is read once, so the 8 dp margin in computePosition is fixed in pixels for this
        // overlay's life.
        this.density = activity.getResources().getDisplayMetrics().density;
        this.tooltipHelper = new TooltipHelper2(activity, parent, container);
        this.labelContainer = container;
    }

    /**
     * Each view is removed only if present and its field is then nulled, so a second call removes
     * nothing.
     */
    public final void dismiss() {
        CropOverlayView cropOverlayView = this.tooltip;
        if (cropOverlayView != null) {
            this.parent.removeView(cropOverlayView);
        }
        this.tooltip = null;
        TextView textView = this.label;
        if (textView != null) {
            this.container.removeView(textView);
        }
        this.label = null;
    }

    public final Pair2 computePosition(TextView textView, Rect rect) {
        int margin = (int) (8.0f * this.density);
        View view = this.container;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        Integer width = Integer.valueOf(view.getWidth());
        Integer availableWidth = width;
        if (width.intValue() <= 0) {
            availableWidth = null;
        }
        // A container that has not been laid out has width 0, so the display width is used
        // instead.
        int containerWidth = availableWidth != null ? availableWidth.intValue() : this.activity.getResources().getDisplayMetrics().widthPixels;
        // The label goes above the rect first; if that would cross the top padding it moves below,
        // e.g. margin 16, rect.top 100, text height 40 gives 44, kept when paddingTop is 0.
        int measuredHeight = (rect.top - margin) - textView.getMeasuredHeight();
        if (measuredHeight < paddingTop) {
            measuredHeight = rect.bottom + margin;
        }
        // Largest left edge that keeps the label inside the right padding and margin, e.g. width
        // 1080, no padding, text 200, margin 16 gives 864; it never drops below minLeft.
        int measuredWidth = ((containerWidth - view.getPaddingRight()) - textView.getMeasuredWidth()) - margin;
        int minLeft = paddingLeft + margin;
        if (measuredWidth < minLeft) {
            measuredWidth = minLeft;
        }
        // m16.c takes the left edge centred on the rect with bounds minLeft and measuredWidth; the
        // padding is subtracted to give a coordinate relative to the content, and a negative
        // result is raised to 0.
        int left = m16.c((rect.centerX() - (textView.getMeasuredWidth() / 2)), minLeft, measuredWidth) - paddingLeft;
        if (left < 0) {
            left = 0;
        }
        // The top is measured from the padding in the same way and also raised to 0 if negative.
        int top = measuredHeight - paddingTop;
        return new Pair2(Integer.valueOf(left), Integer.valueOf(top >= 0 ? top : 0));
    }
}
