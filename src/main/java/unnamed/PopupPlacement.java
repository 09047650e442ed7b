package unnamed;

import android.view.View;

/** Where the popup was placed: its display, the pill it hangs from and that display's size then. */
public final class PopupPlacement {
    public final int displayId;
    public final View pill;
    public final Object geometry;

    public PopupPlacement(int displayId, View pill, Object geometry) {
        this.displayId = displayId;
        this.pill = pill;
        this.geometry = geometry;
    }
}
