package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class DescendantMatrixUtils {

    /**
     * Recurses up to the outermost parent first, so pre-translating each ancestor's position and
     * scroll maps descendant coordinates into coordinatorLayout's.
     */
    public static void transformToAncestor(
            CoordinatorLayout coordinatorLayout,
            View descendant,
            Matrix matrix) {

        final ViewParent parent = descendant.getParent();

        // Recursion stops at coordinatorLayout or at the first parent that is not a View.
        if (parent instanceof View && parent != coordinatorLayout) {
            final View vp = (View) parent;
            transformToAncestor(coordinatorLayout, vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        matrix.preTranslate(descendant.getLeft(), descendant.getTop());

        if (!descendant.getMatrix().isIdentity()) {
            matrix.preConcat(descendant.getMatrix());
        }
    }

    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal pointCache = new ThreadLocal<>();

}
