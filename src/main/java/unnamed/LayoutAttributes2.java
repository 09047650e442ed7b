/*
 * Holds a style id and a layout id, built from packed integers, from XML attributes, or as an
 * empty 256-slot table. The type of entries depends on the constructor (null, an ArrayList, or a
 * LayoutAttributes2 array), so code reading it must know which constructor made the object.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Xml;

import java.util.ArrayList;

public final class LayoutAttributes2 {

    public int styleId;
    public int layoutId;
    public final Object entries;

    public LayoutAttributes2(int i, int i2) {
        this.entries = null;
        // Only the low three bits of i2 count and zero becomes 8, so i2 = 9 gives layoutId 1 and
        // i2 = 8 gives 8.
        i2 &= 7;
        this.styleId = i;
        if (i2 != 0) {
            this.layoutId = i2;
        } else {
            this.layoutId = 8;
        }
    }

    public LayoutAttributes2(Context context, XmlResourceParser xmlResourceParser) {
        this.entries = new ArrayList<>();
        // Starts at -1, so XML without the layout attribute leaves layoutId at -1.
        this.layoutId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser),
                Styleables.layoutState);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i2 = 0; i2 < indexCount; i2++) {
            int index = obtainStyledAttributes.getIndex(i2);
            if (index == 0) {
                this.styleId = obtainStyledAttributes.getResourceId(index, this.styleId);
            } else if (index == 1) {
                this.layoutId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                String resourceTypeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                // Only layout resources are loaded
                if ("layout".equals(resourceTypeName)) {
                    new LayoutConstraintSet().load(context, this.layoutId);
                }
            }
        }
        // The TypedArray must be recycled once its values have been read.
        obtainStyledAttributes.recycle();
    }

    public LayoutAttributes2() {
        LayoutAttributes2[] LayoutAttributes2s = new LayoutAttributes2[256];
        this.entries = LayoutAttributes2s;
        this.styleId = 0;
        this.layoutId = 0;
    }
}
