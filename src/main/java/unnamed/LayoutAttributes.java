/*
 * Holds four layout values and fills them from XML attributes. readAttributes visits only the
 * attributes actually set, routes each one by its index to a field, and recycles the styled array
 * at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutAttributes {
    public int gravity;
    public float ratio;
    public int orientation;
    public float weight;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.layoutAttributes);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        // Each read uses the field's current value as its default, so attributes that are not set
        // leave fields unchanged; indexes other than 0, 1, 3 and 4 are skipped.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            if (index == 1) {
                this.weight = typedArrayObtainStyledAttributes.getFloat(index, this.weight);
            } else if (index == 0) {
                int orientation = typedArrayObtainStyledAttributes.getInt(index, this.orientation);
                this.orientation = orientation;
                // The raw integer is an index into orientationValues: a raw 2 stores
                // orientationValues[2], and a value outside the array throws
                // ArrayIndexOutOfBoundsException.
                this.orientation = LayoutConstants.orientationValues[orientation];
            } else if (index == 4) {
                this.gravity = typedArrayObtainStyledAttributes.getInt(index, this.gravity);
            } else if (index == 3) {
                this.ratio = typedArrayObtainStyledAttributes.getFloat(index, this.ratio);
            }
        }
        // The TypedArray must not be touched after recycle.
        typedArrayObtainStyledAttributes.recycle();
    }
}
