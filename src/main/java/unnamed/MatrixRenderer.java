/*
 * Base class for drawing onto a Canvas under a Matrix transform with a ShadowPainter. Each
 * instance owns its own matrix, and scratchMatrix is one static instance that all of them share.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixRenderer {
    public static final Matrix scratchMatrix = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix transform, ShadowPainter painter, int i, Canvas canvas);
}
