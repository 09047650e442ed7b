package unnamed;

import android.view.View;

/** The window host of a panel: WindowHost's flag updates, plus the drag state of the panel's frame. */
public interface WindowController extends WindowHost {
    void setDragging(View view, boolean dragging);
}
