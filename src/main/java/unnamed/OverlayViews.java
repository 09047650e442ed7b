package unnamed;

import android.view.View;

/** The two views of an overlay that are hidden together. */
public final class OverlayViews {
    public View firstView;
    public View secondView;
}
