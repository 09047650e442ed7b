package unnamed;

import android.view.View;

/**
 * Holds a drag handle view; AnimationUpdater (kind 15) redraws the handle's parent.
 */
public final class HandleHost {
    public final View handle;

    public HandleHost(View handle) {
        this.handle = handle;
    }
}
