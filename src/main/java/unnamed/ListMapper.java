/*
 * Transformer whose kind picks the mapping: 0 crops a Bitmap to the text region described by
 * items, and any other kind treats the input as an Integer index and returns that TextBox.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.List;

public final class ListMapper implements Transformer {
    public final int kind;
    public final List items;

    @Override // unnamed.Transformer
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return TextBitmapCropper.cropToTextRegion((Bitmap) obj, this.items);
            default:
                // A null index throws on unboxing; an out-of-range index throws
                // IndexOutOfBoundsException.
                return (TextBox) this.items.get((Integer) obj);
        }
    }

    public ListMapper(List list, int i) {
        this.kind = i;
        this.items = list;
    }
}
