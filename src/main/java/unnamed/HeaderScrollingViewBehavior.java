/*
 * Coordinator layout behavior that measures and places a scrolling child below an app bar header
 * found among its dependencies. i makes the child tall enough to cover the header's scroll range.
 * t lays the child out under the header's bottom edge and stores the gap in verticalOffset.
 * getOverlapPixelsForOffset pulls the child up by part of overlayTop. childRect and resultRect are
 * reused on every layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.search.SearchBar;

public abstract class HeaderScrollingViewBehavior extends mt3 {
    public int overlayTop;
    public final Rect childRect = new Rect();
    public final Rect resultRect = new Rect();
    public int verticalOffset = 0;

    @Override
    public final boolean i(CoordinatorLayout coordinatorLayout, View view, int i, int i2, int i3) {
        int height = view.getLayoutParams().height;
        // Only MATCH_PARENT (-1) and WRAP_CONTENT (-2) heights are handled; a fixed height or a
        // missing header returns false, which leaves measuring to the caller.
        if (height != -1 && height != -2) {
            return false;
        }
        AppBarLayout header = AppBarLayout.ScrollingViewBehavior.v(coordinatorLayout.j(view));
        if (header == null) {
            return false;
        }
        int size = View.MeasureSpec.getSize(i3);
        // A height spec size of 0 or less falls back to the parent's current height; a header that
        // fits system windows adds the inset values from d() and a().
        if (size <= 0) {
            size = coordinatorLayout.getHeight();
        } else if (header.getFitsSystemWindows()) {
            jw3 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            if (lastWindowInsets != null) {
                int extra = lastWindowInsets.d();
                size += lastWindowInsets.a() + extra;
            }
        }
        // Example: size 1000, scroll range 200 and header height 300 give 1200, then 900 after the
        // header is subtracted; SearchBar behaviors keep 1200 and shift the child up by 300.
        int availableHeight = header.getTotalScrollRange() + size;
        int measuredHeight = header.getMeasuredHeight();
        if (this instanceof SearchBar.ScrollingViewBehavior) {
            view.setTranslationY(-measuredHeight);
        } else {
            view.setTranslationY(0.0f);
            availableHeight -= measuredHeight;
        }
        // MATCH_PARENT gets an EXACTLY spec (1073741824) and WRAP_CONTENT an AT_MOST spec
        // (Integer.MIN_VALUE), both of the computed height.
        coordinatorLayout.r(view, i, i2, View.MeasureSpec.makeMeasureSpec(availableHeight, height == -1 ? 1073741824 : Integer.MIN_VALUE));
        return true;
    }

    public HeaderScrollingViewBehavior() {
    }

    @Override
    public final void t(CoordinatorLayout coordinatorLayout, View child, int layoutDirection) {
        View header = AppBarLayout.ScrollingViewBehavior.v(coordinatorLayout.j(child));
        if (header != null) {
            s90 layoutParams = (s90) child.getLayoutParams();
            int childLeft = coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin;
            // The box starts at the header's bottom and reaches one parent height below it, less
            // padding and margins.
            int childTop = header.getBottom() + layoutParams.topMargin;
            int childRight = coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight() - layoutParams.rightMargin;
            int parentHeight = coordinatorLayout.getHeight();
            int childBottom = header.getBottom() + parentHeight - coordinatorLayout.getPaddingBottom() - layoutParams.bottomMargin;

            Rect rectChildRect = this.childRect;
            rectChildRect.set(childLeft, childTop, childRight, childBottom);

            jw3 lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Left and right insets are applied only when the parent fits system windows and the
            // child does not.
            if (lastWindowInsets != null && coordinatorLayout.getFitsSystemWindows() && !child.getFitsSystemWindows()) {
                rectChildRect.left = lastWindowInsets.b() + rectChildRect.left;
                rectChildRect.right -= lastWindowInsets.c();
            }

            int gravity = layoutParams.c;
            if (gravity == 0) {
                // 8388659 is Gravity.START | Gravity.TOP, used when the layout params set no
                // gravity.
                gravity = 8388659;
            }

            Rect rectResultRect = this.resultRect;
            Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), rectChildRect, rectResultRect, layoutDirection);

            int overlapPixelsForOffset = getOverlapPixelsForOffset(header);
            child.layout(rectResultRect.left, rectResultRect.top - overlapPixelsForOffset, rectResultRect.right, rectResultRect.bottom - overlapPixelsForOffset);
            // verticalOffset is the gap from the header's bottom to the child's top before the
            // overlap shift; without a header it is reset to 0 after default layout.
            this.verticalOffset = rectResultRect.top - header.getBottom();
            return;
        }
        coordinatorLayout.q(child, layoutDirection);
        this.verticalOffset = 0;
    }

    public final int getOverlapPixelsForOffset(View view) {
        if (this.overlayTop == 0) {
            return 0;
        }
        float ratio = 0.0f;
        if (view instanceof AppBarLayout) {
            AppBarLayout appBarLayout = (AppBarLayout) view;
            int totalScrollRange = appBarLayout.getTotalScrollRange();
            int downNestedPreScrollRange = appBarLayout.getDownNestedPreScrollRange();
            p90 behavior = ((s90) appBarLayout.getLayoutParams()).a;
            int offset;
            if (behavior instanceof AppBarLayout.BaseBehavior) {
                offset = ((AppBarLayout.BaseBehavior) behavior).u();
            } else {
                offset = 0;
            }
            // Example: scroll range 200, down pre-scroll range 0 and offset -50 give ratio -50/200
            // + 1 = 0.75; with overlayTop 40 the value 30 goes to pt5.b with bounds 0 and 40. If
            // the range difference is 0, ratio stays 0.
            if (downNestedPreScrollRange == 0 || totalScrollRange + offset > downNestedPreScrollRange) {
                int range = totalScrollRange - downNestedPreScrollRange;
                if (range != 0) {
                    ratio = (float) offset / range + 1.0f;
                }
            }
        }
        int overlayTop = this.overlayTop;
        return pt5.b((int) (ratio * overlayTop), 0, overlayTop);
    }

    public HeaderScrollingViewBehavior(int i) {
        super(0);
    }
}
