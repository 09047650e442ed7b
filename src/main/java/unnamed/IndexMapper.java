/*
 * Maps an Integer index to a value taken from the item at that index in the shared list. Mode 0
 * returns the item itself as a Comparable, mode 1 returns a Rect's vertical center, and any other
 * mode returns a Rect's left edge.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;

public final class IndexMapper implements Transformer {
    public final int mode;
    public final ArrayList items;

    public IndexMapper(ArrayList arrayList, int i) {
        this.mode = i;
        this.items = arrayList;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        ArrayList arrayList = this.items;
        // An index outside the list makes ArrayList.get throw IndexOutOfBoundsException.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                return (Comparable) arrayList.get(intValue);
            case 1:
                return Integer.valueOf(((Rect) arrayList.get(intValue)).centerY());
            default:
                return Integer.valueOf(((Rect) arrayList.get(intValue)).left);
        }
    }
}
