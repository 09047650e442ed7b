/*
 * Static helpers for composing and tinting drawables and for deriving state arrays and color lists
 * from them; there are no static fields, so each result depends only on the arguments.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.Arrays;

public abstract class DrawableUtils {
    /**
     * Returns the other argument when either is null; otherwise layers drawable2 over drawable at
     * i by i2, where -1 for a side means drawable2's intrinsic size, then drawable's.
     */
    public static Drawable overlayDrawable(Drawable drawable, Drawable drawable2, int i, int i2) {
        if (drawable == null) {
            return drawable2;
        }
        if (drawable2 == null) {
            return drawable;
        }
        if (i == -1) {
            i = drawable2.getIntrinsicWidth();
            if (i == -1) {
                i = drawable.getIntrinsicWidth();
            }
        }
        if (i2 == -1) {
            i2 = drawable2.getIntrinsicHeight();
            if (i2 == -1) {
                i2 = drawable.getIntrinsicHeight();
            }
        }
        // An overlay larger than the base in either direction is shrunk to fit while keeping the
        // requested ratio f: base 100x50 with request 300x100 gives f=3 ≥ 2, so 100x33; a request
        // of 200x200 gives f=1 < 2, so 50x50.
        if (i > drawable.getIntrinsicWidth() || i2 > drawable.getIntrinsicHeight()) {
            float f = (float) i / i2;
            if (f >= (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()) {
                i = drawable.getIntrinsicWidth();
                i2 = (int) (i / f);
            } else {
                i2 = drawable.getIntrinsicHeight();
                i = (int) (i2 * f);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{drawable, drawable2});
        layerDrawable.setLayerSize(1, i, i2);
        layerDrawable.setLayerGravity(1, 17);
        return layerDrawable;
    }

    public static Drawable tintDrawable(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        // mutate runs only when a color list is given, so setTintMode never touches state shared
        // with other drawables from the same resource; a null list returns the drawable as passed.
        if (colorStateList != null) {
            drawable = drawable.mutate();
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        return drawable;
    }

    /**
     * Never changes the input: returns it as is if 16842912 appears before any 0, else a copy with
     * the first 0 replaced by state_checked, else a copy with state_checked appended, e.g. [5, 0,
     * 7] gives [5, state_checked, 7] and [5] gives [5, state_checked].
     */
    public static int[] withCheckedState(int[] iArr) {
        for (int i = 0; i < iArr.length; i++) {
            int i2 = iArr[i];
            if (i2 == 16842912) {
                return iArr;
            }
            if (i2 == 0) {
                int[] copyOf = (int[]) iArr.clone();
                copyOf[i] = android.R.attr.state_checked;
                return copyOf;
            }
        }
        int[] copyOf2 = Arrays.copyOf(iArr, iArr.length + 1);
        copyOf2[iArr.length] = android.R.attr.state_checked;
        return copyOf2;
    }

    public static ColorStateList extractColorStateList(Drawable drawable) {
        // Only ColorDrawable and ColorStateListDrawable yield a list; any other drawable, or null,
        // returns null.
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }
}
