/*
 * Reads attributes from an XML element into public fields. NaN in a float field, or -1 in
 * layoutId, means that attribute was not present. When the referenced resource is a layout, it is
 * also passed to a fresh g80 together with the context.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;

public final class ConstraintSetParser {
    public float alpha;
    public float pivotX;
    public float pivotY;
    public float translation;
    public int layoutId;

    public ConstraintSetParser(Context context, XmlResourceParser parser) {
        this.alpha = Float.NaN;
        this.pivotX = Float.NaN;
        this.pivotY = Float.NaN;
        this.translation = Float.NaN;
        this.layoutId = -1;
        TypedArray array = context.obtainStyledAttributes(Xml.asAttributeSet(parser), xn2.j);
        int indexCount = array.getIndexCount();
        // getIndex yields only attributes that have values, as positions in the xn2.j array, so
        // each case below matches one entry of that array.
        for (int i = 0; i < indexCount; i++) {
            int index = array.getIndex(i);
            if (index == 0) {
                this.layoutId = array.getResourceId(index, this.layoutId);
                // If the attribute holds no resource, getResourceId returns the previous -1, and
                // the type lookup then throws Resources.NotFoundException.
                String resourceTypeName = context.getResources().getResourceTypeName(this.layoutId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    new g80().a(context, this.layoutId);
                }
            } else if (index == 1) {
                this.translation = array.getDimension(index, this.translation);
            } else if (index == 2) {
                this.pivotX = array.getDimension(index, this.pivotX);
            } else if (index == 3) {
                this.pivotY = array.getDimension(index, this.pivotY);
            } else if (index == 4) {
                this.alpha = array.getDimension(index, this.alpha);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this.
        array.recycle();
    }
}
