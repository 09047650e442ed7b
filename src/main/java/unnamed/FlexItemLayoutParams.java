/*
 * Layout params that add per-child flex fields to WeightedLinearParams: order, a basis in pixels,
 * and collapsed, visible, wrapped and wrap-before flags. The constructors only forward to the
 * superclass, so every added field starts at Java's default.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexItemLayoutParams extends WeightedLinearParams {
    public boolean isCollapsed;
    public int order;
    public int flexBasisPx;
    public boolean isVisible;
    public boolean isWrapped;
    public boolean wrapBefore;

    public FlexItemLayoutParams(Context c, AttributeSet s) {
        super(c, s);
    }

    public FlexItemLayoutParams(int w, int h) {
        super(w, h);
    }

    public FlexItemLayoutParams(ViewGroup.LayoutParams src) {
        super(src);
    }
}
