package unnamed;

import android.widget.FrameLayout;

/**
 * A panel waiting in, or shown by, the panel window (FocusNavigator2): the container its view
 * goes into.
 */
public final class PanelState {
    public FrameLayout container;
}
