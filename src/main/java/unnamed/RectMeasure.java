/*
 * Reduces a rectangle area to one float value, by the implementer's rule.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasure {
    float measure(RectF area);
}
