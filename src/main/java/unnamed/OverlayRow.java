package unnamed;

import android.view.View;
import android.widget.TextView;

/** One error pill in the overlay window: the row view and its message label. */
public final class OverlayRow {
    public final View view;
    public final TextView label;

    public OverlayRow(View view, TextView label) {
        this.view = view;
        this.label = label;
    }
}
