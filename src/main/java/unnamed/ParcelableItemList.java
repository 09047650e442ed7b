/*
 * Parcelable holding a list of names and a list of typed items. Both are read and written in that
 * same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableItemList implements Parcelable {
    public static final Parcelable.Creator<ParcelableItemList> CREATOR;
    public final ArrayList items;
    public final ArrayList names;

    static {
        CREATOR = new ParcelableCreator(3);
    }

    public ParcelableItemList(Parcel in) {
        super();
        // This read order must match writeToParcel, names first and then items, or the parcel is
        // misread.
        this.names = in.createStringArrayList();
        this.items = in.createTypedArrayList(ParcelableItem.CREATOR);
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        out.writeStringList(this.names);
        out.writeTypedList(this.items);
    }
}
