/*
 * FrameLayout whose behaviour is fixed when it is constructed. Modes other than 0 and 1 behave
 * like a plain FrameLayout.
 */
package unnamed;

import android.content.Context;
import android.view.FocusFinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class FocusFrameLayout extends FrameLayout {
    // 0: swallows all touch events; 1: keeps focus search inside this layout.
    public final int mode;

    public FocusFrameLayout(Context context, int i) {
        super(context);
        this.mode = i;
    }

    @Override // android.view.View
    public View focusSearch(View view, int i) {
        if (this.mode != 1) {
            return super.focusSearch(view, i);
        }
        View findNextFocus = FocusFinder.getInstance().findNextFocus(this, view, i);
        // When FocusFinder finds no next view inside this layout, the currently focused view is
        // returned, so focus stays inside instead of leaving the layout.
        return findNextFocus == null ? view : findNextFocus;
    }

    @Override // android.view.View
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.mode != 0) {
            return super.dispatchTouchEvent(ev);
        }
        // Returning false reports the touch as unhandled, and children never receive it.
        return false;
    }
}
