package unnamed;

import android.view.View;

/** Where ResultSectionsLayout puts a measured child, relative to its content area. */
public final class Placement {
    public final View view;
    public final int left;
    public final int top;

    public Placement(View view, int left, int top) {
        this.view = view;
        this.left = left;
        this.top = top;
    }
}
