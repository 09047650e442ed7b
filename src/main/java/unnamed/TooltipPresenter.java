package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;

/** TooltipOverlay under the name the frozen review panel holds it. */
public class TooltipPresenter extends TooltipOverlay {
    public TooltipPresenter(HostActivity activity, ViewGroup parent, FrameLayout container) {
        super(activity, parent, container);
    }
}
