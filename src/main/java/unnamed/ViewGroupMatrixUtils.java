package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

// Computes the transformation from a view up to a given ancestor by
// accumulating each ancestor's position, scroll offset and matrix.
public abstract class ViewGroupMatrixUtils {
    public static final ThreadLocal tempMatrixCache = new ThreadLocal();
    public static final ThreadLocal tempPointCache = new ThreadLocal();

    public static void computeAncestorMatrix(ViewParent root, View target, Matrix matrix) {
        ViewParent parent = target.getParent();
        if (parent instanceof View viewParent && parent != root) {
            computeAncestorMatrix(root, viewParent, matrix);
            matrix.preTranslate((float) (-viewParent.getScrollX()), (float) (-viewParent.getScrollY()));
        }
        matrix.preTranslate((float) target.getLeft(), (float) target.getTop());
        if (!target.getMatrix().isIdentity()) {
            matrix.preConcat(target.getMatrix());
        }
    }
}
