package unnamed;

import android.view.Display;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A drag of the region ended: the instructions take the region's new vertical range, are laid out
 * again on the display and shown, and densityHelper hears of the region.
 */
public final class RegionDragEnd implements Callback {
    public final BoxedValue anchorRange;
    public final RegionSelectView view;
    public final RegionOverlayController owner;
    public final Display display;
    public final LinearLayout buttonBar;
    public final TextView instructionText;

    public RegionDragEnd(BoxedValue anchorRange, RegionSelectView view, RegionOverlayController owner, Display display, LinearLayout buttonBar, TextView instructionText) {
        this.anchorRange = anchorRange;
        this.view = view;
        this.owner = owner;
        this.display = display;
        this.buttonBar = buttonBar;
        this.instructionText = instructionText;
    }

    @Override
    public final Object invoke() {
        RegionSelectView view = this.view;
        this.anchorRange.value = new FloatClosedRange(view.regionTop, view.regionBottom);
        this.owner.windowManagerHelper.relayoutDisplay(this.display.getDisplayId(), true, "region drag end");
        this.buttonBar.setVisibility(0);
        this.instructionText.setVisibility(0);
        this.owner.densityHelper.onRegionMoved(view.getRegion());
        return tp3.a;
    }
}
