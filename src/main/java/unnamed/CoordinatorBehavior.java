/*
 * Base hooks for a child view's behavior inside a CoordinatorLayout, meant to be overridden. Every
 * boolean hook here answers false, and every void hook except consumeNestedScroll does nothing.
 * Saved state is the shared empty marker. A subclass overrides only the callbacks it needs and
 * inherits these neutral answers for the rest.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
    public boolean blocksInteractionBelow(View child, View dependency) {
        return false;
    }

    public void onAttachedToLayoutParams(BehaviorLayoutParams params) {
    }

    public boolean onDependentViewChanged(CoordinatorLayout coordinatorLayout, View child, View dependency) {
        return false;
    }

    public void onDetachedFromLayoutParams(CoordinatorLayout coordinatorLayout, View child) {
    }

    public boolean onMeasureChild(CoordinatorLayout coordinatorLayout, View child, int value) {
        return false;
    }

    public boolean onNestedScroll(CoordinatorLayout coordinatorLayout, View child, int first, int second, int third) {
        return false;
    }

    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int axes, int type) {
        return false;
    }

    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
    }

    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View target, int axes) {
    }

    /**
     * Claims the whole offered scroll by adding dx to consumed[0] and dy to consumed[1]. consumed
     * needs at least two slots, and earlier totals are kept. Example: consumed {3, 0} with dx 5
     * and dy -2 becomes {8, -2}. The type argument is ignored.
     */
    public void consumeNestedScroll(CoordinatorLayout coordinatorLayout, View child, int type, int dx, int dy, int[] consumed) {
        consumed[0] = consumed[0] + dx;
        consumed[1] = consumed[1] + dy;
    }

    public boolean onRequestChildRectangleOnScreen(CoordinatorLayout coordinatorLayout, View child, Rect rect, boolean immediate) {
        return false;
    }

    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent motionEvent) {
        return false;
    }

    public boolean isNestedScrollRequired(View child) {
        return false;
    }

    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, View child, MotionEvent motionEvent) {
        return false;
    }

    public boolean shouldIgnoreView(View child) {
        return false;
    }

    public void reset() {
    }

    public void onRestoreInstanceState(View child, Parcelable state) {
    }

    public Parcelable onSaveInstanceState(View child) {
        // Returns the shared empty saved state rather than null, so nothing of the child is stored
        // unless a subclass overrides this.
        return View.BaseSavedState.EMPTY_STATE;
    }
}
