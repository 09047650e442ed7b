/*
 * Holds a transform matrix and bounds for a PreviewTransform owner; the constructor clears the
 * inherited state and the bounds.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;

public final class ImageTransformState extends BaseTransform {

   public static final PointF DEFAULT_POINT = new PointF(2.0F, 2.0F);

   public Matrix matrix;
   public final PreviewTransform owner;
   public Rect bounds;

   public ImageTransformState(PreviewTransform owner) {
      this.state = null;
      this.bounds = null;
      this.owner = owner;
   }

}
