/*
 * Appends an elliptical arc to a path that lives in another coordinate space, using the stored
 * bounds and the current start and sweep angles. transform maps the path back into the arc's own
 * space with the inverse of the given matrix, adds the arc there, and then applies the matrix
 * again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathShape extends PathSegment {

    /**
     * One rectangle shared by all instances and reset with these bounds on every call.
     */
    public static final RectF scratchRect;
    public float startAngle;
    public float sweepAngle;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    static {
        scratchRect = new RectF();
    }

    public ArcPathShape(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void transform(Matrix matrix, Path path) {
        Matrix inverse = this.scratchMatrix;
        matrix.invert(inverse);
        path.transform(inverse);
        float f = this.right;
        float f2 = this.bottom;
        RectF r = ArcPathShape.scratchRect;
        r.set(left, top, f, f2);
        // With forceMoveTo false, the arc is joined to the path's current point by a line rather
        // than starting a new contour.
        path.arcTo(r, startAngle, sweepAngle, false);
        path.transform(matrix);
    }
}
