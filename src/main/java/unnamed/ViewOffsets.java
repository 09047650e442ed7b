package unnamed;

import android.view.View;
import android.view.ViewParent;

/**
 * Vertical offset of a view inside a scroll view's content: the sum of the tops of the view and
 * its parents up to the scroll view.
 */
public final class ViewOffsets {
    public static int offsetOf(View scrollView, View view) {
        int offset = 0;
        View current = view;
        while (current != null && current != scrollView) {
            offset += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return offset;
    }

    public static int offsetWithin(View scrollView, View view) {
        return offsetOf(scrollView, view);
    }
}
