/*
 * Supplies a PointF for a given integer index on request.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF pointAt(int index);
}
