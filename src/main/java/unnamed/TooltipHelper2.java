package unnamed;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The region tooltip of a frozen review panel (TooltipOverlay.tooltipHelper): a region selection
 * view over the panel, with the instruction text above and a bar of buttons below. The
 * cross removes the region, the tick hands the selected region (fractions of the view) on and
 * closes; the region is given and returned as fractions of the parent's size.
 */
public final class TooltipHelper2 {
    public final HostActivity activity;
    public final ViewGroup parent;
    public final FrameLayout container;
    public RegionSelectView regionView;
    public TextView instructionView;
    public LinearLayout buttonBar;

    public TooltipHelper2(HostActivity activity, ViewGroup parent, FrameLayout container) {
        this.activity = activity;
        this.parent = parent;
        this.container = container;
    }

    public final void show(RectF region, int textRes, ey0 onCancel, ey0 onClear, ClickAction2 onConfirm, gy0 onRegionChanged) {
        hide();
        HostActivity context = this.activity;
        RegionSelectView view = new RegionSelectView(context);
        // Without a region the selection starts in the middle half, as the overlay's default.
        if (region != null) {
            view.setRegion(region.top, region.bottom, region.left, region.right);
        } else {
            view.setRegion(0.25f, 0.75f, 0.25f, 0.75f);
        }
        view.setOnRegionChanged(onRegionChanged);
        this.parent.addView(view, new ViewGroup.LayoutParams(-1, -1));
        this.regionView = view;
        ContextThemeWrapper themed = ThemeUtilsKt.wrapContextWithTheme(context);
        TextView text = RegionOverlayViews.createInstructionText(context, themed, textRes);
        float density = context.getResources().getDisplayMetrics().density;
        int margin = (int) (16.0f * density);
        FrameLayout.LayoutParams textParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textParams.topMargin = margin;
        this.container.addView(text, textParams);
        this.instructionView = text;
        LinearLayout bar = new LinearLayout(themed);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        bar.addView(RegionOverlayViews.createButton(themed, density, "\u2715", android.graphics.Color.argb(200, 180, 50, 50), new TooltipButtonListener(this, onClear, null), true));
        bar.addView(RegionOverlayViews.createButton(themed, density, "\u2713", android.graphics.Color.argb(200, 50, 140, 50), new TooltipButtonListener(this, onCancel, onConfirm), false));
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        barParams.bottomMargin = margin;
        this.container.addView(bar, barParams);
        this.buttonBar = bar;
    }

    /** The selected region as fractions of the parent, or null when nothing is shown. */
    public final RectF region() {
        RegionSelectView view = this.regionView;
        if (view == null) {
            return null;
        }
        return new RectF(view.regionLeft, view.regionTop, view.regionRight, view.regionBottom);
    }

    public final void hide() {
        RegionSelectView view = this.regionView;
        if (view != null) {
            this.parent.removeView(view);
        }
        this.regionView = null;
        TextView text = this.instructionView;
        if (text != null) {
            this.container.removeView(text);
        }
        this.instructionView = null;
        LinearLayout bar = this.buttonBar;
        if (bar != null) {
            this.container.removeView(bar);
        }
        this.buttonBar = null;
    }
}
