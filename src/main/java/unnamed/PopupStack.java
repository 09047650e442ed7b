package unnamed;

import android.widget.FrameLayout;

/** The capture pill's popups: a PopupController over the root, below the top layer. */
public final class PopupStack extends PopupController {
    public PopupStack(FrameLayout root, AnchorView topLayer, int flags) {
        super(root, topLayer, flags);
    }

    /** Closes the open popup and refuses later ones. */
    public final void release() {
        disable();
    }
}
