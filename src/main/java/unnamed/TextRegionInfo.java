/*
 * Parcelable record of a text region holding its text, a bounds Rect, two lists, a type string and
 * an x and y offset; it is read back by the ParcelCreator2 built with 24.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class TextRegionInfo extends f0 {
    public static final Parcelable.Creator<TextRegionInfo> CREATOR = new ParcelCreator2(24);
    public final String text;
    public final Rect bounds;
    public final List items;
    public final String type;
    public final List extras;
    public final float offsetX;
    public final float offsetY;

    /**
     * Parameter order differs from field order: both offsets come first, and items and extras come
     * last.
     */
    public TextRegionInfo(float offsetX, float offsetY, Rect bounds, String text, String type, ArrayList items, ArrayList extras) {
        this.text = text;
        this.bounds = bounds;
        this.items = items;
        this.type = type;
        this.extras = extras;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The value returned by n26.e must be passed to n26.f after the last field, so every field
        // write sits between these two calls, using ids 1 to 7 in order.
        int s = n26.e(parcel, 20293);
        n26.b(parcel, 1, this.text);
        n26.a(parcel, 2, this.bounds, flags);
        n26.d(parcel, 3, this.items);
        n26.b(parcel, 4, this.type);
        n26.d(parcel, 5, this.extras);
        // Each float is written raw after n26.g is given its field id and 4, matching the four
        // bytes writeFloat adds.
        n26.g(parcel, 6, 4);
        parcel.writeFloat(this.offsetX);
        n26.g(parcel, 7, 4);
        parcel.writeFloat(this.offsetY);
        n26.f(parcel, s);
    }
}
