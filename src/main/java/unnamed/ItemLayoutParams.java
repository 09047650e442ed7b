/*
 * Layout params with an item index and flags; only the width-and-height constructor sets them to
 * -1 and 0, while the others leave Java's defaults of 0 and 0.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ItemLayoutParams extends LayoutParamsBase {
    public int index;
    public int flags;

    public ItemLayoutParams(int i, int i2) {
        super(i, i2);
        this.index = -1;
        this.flags = 0;
    }

    public ItemLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ItemLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ItemLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
