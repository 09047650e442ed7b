/*
 * Immutable holder pairing a RectF bounds value with a boxed Integer index.
 */
package unnamed;

import android.graphics.RectF;

public final class RectIntPair {
    public final Integer index;
    public final RectF bounds;

    public RectIntPair(RectF bounds, Integer index) {
        this.bounds = bounds;
        this.index = index;
    }
}
