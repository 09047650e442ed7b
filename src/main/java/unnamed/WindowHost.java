package unnamed;

import android.view.View;

/** The capture sheet's names for its ChildViewHost; isAttached tells whether the root still stands. */
public interface WindowHost extends ChildViewHost {
    default void addOverlay(View view, int width, int height, boolean focusable) {
        addChildView(view, width, height, focusable);
    }

    default void updateFlags(View view, boolean focusable, boolean editing) {
        updateChildView(view, focusable, editing);
    }

    default boolean isAttached(View view) {
        return handlesChildView(view);
    }

    default void removeOverlay(View view) {
        removeChildView(view);
    }
}
