/*
 * Base RecyclerView decoration hooks: d gives every item zero offsets, and e and f draw nothing
 * unless a subclass overrides them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecorator {
    /**
     * The view's layout params are cast to xq2, so a view with other params throws before the rect
     * is cleared.
     */
    public void d(Rect rect, View view) {
        ((xq2) view.getLayoutParams()).a.getClass();
        rect.set(0, 0, 0, 0);
    }

    public void e(Canvas canvas, RecyclerView recyclerView, jr2 state) {
    }

    public void f(Canvas canvas, RecyclerView recyclerView) {
    }
}
