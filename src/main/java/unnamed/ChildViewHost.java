package unnamed;

import android.view.View;

/**
 * Places an overlay's root view: as a window of its own on a display, or as a child of a view in an
 * activity. The two ints are the root's width and height; focusable lets it take key input and
 * editing lets the keyboard show for it.
 */
public interface ChildViewHost {
    void addChildView(View view, int width, int height, boolean focusable);

    void updateChildView(View view, boolean focusable, boolean editing);

    void removeChildView(View view);

    boolean handlesChildView(View view);
}
