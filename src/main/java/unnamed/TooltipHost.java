package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/** TooltipOverlay under the name the image import viewer takes it. */
public class TooltipHost extends TooltipPresenter {
    public TooltipHost(HostActivity activity, ViewGroup parent, FrameLayout container) {
        super(activity, parent, container);
    }
}
