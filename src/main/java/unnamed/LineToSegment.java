/*
 * Adds a line to (lineX, lineY) in the coordinates that apply before matrix: the path is unmapped
 * through matrix's inverse, extended, then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToSegment extends PathSegment {
    public float lineX;
    public float lineY;

    @Override
    public final void transformPath(Matrix matrix, Path path) {
        matrix.invert(this.matrix);
        path.transform(this.matrix);
        path.lineTo(this.lineX, this.lineY);
        path.transform(matrix);
    }
}
