package unnamed;

import android.view.CollapsibleActionView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps an action view, which must implement CollapsibleActionView or the cast throws.
 */
public final class CollapsibleActionFrame extends FrameLayout implements ActionViewWrapper {
    public final CollapsibleActionView actionView;

    public CollapsibleActionFrame(View actionView) {
        super(actionView.getContext());
        this.actionView = (CollapsibleActionView) actionView;
        addView(actionView);
    }
}
