/*
 * Reads a styled attribute set into public fields. Each index reported by the TypedArray is
 * translated through ATTR_INDEX_MAP into a case number, and the matching case reads a float, int,
 * id or string, using the field's current value as the default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class StyleAttributes {
    /**
     * Keys are styleable indices and values are case numbers in readAttributes, e.g. index 3
     * selects case 1 (scale) and index 0 selects case 6 (count).
     */
    public static final SparseIntArray ATTR_INDEX_MAP = new SparseIntArray();

    static {
        ATTR_INDEX_MAP.append(3, 1);
        ATTR_INDEX_MAP.append(5, 2);
        ATTR_INDEX_MAP.append(9, 3);
        ATTR_INDEX_MAP.append(2, 4);
        ATTR_INDEX_MAP.append(1, 5);
        ATTR_INDEX_MAP.append(0, 6);
        ATTR_INDEX_MAP.append(4, 7);
        ATTR_INDEX_MAP.append(8, 8);
        ATTR_INDEX_MAP.append(7, 9);
        ATTR_INDEX_MAP.append(6, 10);
    }

    public String label;
    public float weight;
    public float spacing;
    public float scale;
    public int resId;
    public int limit;
    public int count;
    public int kind;
    public int mode;

    public final void readAttributes(Context ctx, AttributeSet attrs) {
        TypedArray a = ctx.obtainStyledAttributes(attrs, StyleableArrays.STYLE_ATTRS);
        int n = a.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = a.getIndex(i);
            // An index missing from the map gets 0 from SparseIntArray.get, falls to the default
            // case and leaves every field unchanged.
            switch (ATTR_INDEX_MAP.get(attr)) {
                case 1:
                    this.scale = a.getFloat(attr, this.scale);
                    break;
                case 2:
                    this.mode = a.getInt(attr, this.mode);
                    break;
                case 3:
                    // Value type 3 is TypedValue.TYPE_STRING; type 1, tested in case 10, is
                    // TYPE_REFERENCE.
                    if (a.peekValue(attr).type == 3) {
                        a.getString(attr);
                        break;
                    }
                    String name = NamedValues.NAMES[a.getInteger(attr, 0)];
                    break;
                case 4:
                    a.getInt(attr, 0);
                    break;
                case 5:
                    this.kind = AttrReader.readId(a, attr, this.kind);
                    break;
                case 6:
                    this.count = a.getInteger(attr, this.count);
                    break;
                case 7:
                    this.weight = a.getFloat(attr, this.weight);
                    break;
                case 8:
                    this.limit = a.getInteger(attr, this.limit);
                    break;
                case 9:
                    this.spacing = a.getFloat(attr, this.spacing);
                    break;
                case 10:
                    int type = a.peekValue(attr).type;
                    // A reference stores its resource id, with -1 as the fallback.
                    if (type == 1) {
                        this.resId = a.getResourceId(attr, -1);
                    } else if (type == 3) {
                        String s = a.getString(attr);
                        this.label = s;
                        // A string is kept as label and is also resolved as a resource id when it
                        // contains a slash after its first character, e.g. "a/b" has the slash at
                        // index 1.
                        if (s.indexOf("/") > 0) {
                            this.resId = a.getResourceId(attr, -1);
                        }
                    } else {
                        a.getInteger(attr, this.resId);
                    }
                    break;
                default:
                    break;
            }
        }
        // Recycled once after the loop, so the TypedArray must not be used after this.
        a.recycle();
    }
}
