/*
 * Writes an int index and a nested ValueParcel into a Parcel in a header-framed layout, with
 * fields numbered 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IndexedValueParcel extends ParcelableBase {
    /**
     * The creator comes from the shared ParcelableCreator class, chosen by the constant passed to
     * it.
     */
    public static final Parcelable.Creator<IndexedValueParcel> CREATOR = new ParcelableCreator(23);
    public final int index;
    public final ValueParcel value;

    public IndexedValueParcel(int i, ValueParcel valueParcel) {
        this.index = i;
        this.value = valueParcel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Field 1 is declared with a payload of 4 bytes, the size of the int written next.
        ParcelWriter.writeHeaderField(parcel, 1, 4);
        parcel.writeInt(this.index);
        ParcelWriter.writeParcelable(parcel, 2, this.value, i);
        // Closes the header opened above, using the position that beginHeader returned.
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
