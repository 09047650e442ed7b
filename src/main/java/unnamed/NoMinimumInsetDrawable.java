/*
 * Wraps a drawable with fixed insets while giving up the size hints InsetDrawable would otherwise
 * report.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * InsetDrawable that reports no minimum width/height and no padding.
 */
public final class NoMinimumInsetDrawable extends InsetDrawable {

    public NoMinimumInsetDrawable(Drawable drawable, int leftInset, int topInset,
                           int rightInset, int bottomInset) {
        super(drawable, leftInset, topInset, rightInset, bottomInset);
    }

    /**
     * Returning false and leaving the rect untouched means callers get no padding from the insets.
     */
    @Override
    public boolean getPadding(android.graphics.Rect padding) {
        return false;
    }

    /**
     * Both minimum sizes are -1 whatever the wrapped drawable or insets are.
     */
    @Override public int getMinimumWidth() { return -1; }
    @Override public int getMinimumHeight() { return -1; }
}
