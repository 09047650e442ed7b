package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/** TooltipOverlay under the name the image import screen builds it. */
public final class BitmapExportActions extends TooltipHost {
    public BitmapExportActions(HostActivity activity, ViewGroup parent, FrameLayout container) {
        super(activity, parent, container);
    }
}
