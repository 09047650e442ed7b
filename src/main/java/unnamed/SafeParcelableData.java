/*
 * Parcelable record of four ints and one long, written as five numbered fields between
 * ParcelWriter.begin and finish.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SafeParcelableData extends ParcelableBase {
    public static final Parcelable.Creator<SafeParcelableData> CREATOR = new ParcelCreator(2);
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final long longValue;

    /**
     * The constructor takes the long before the fourth int, while the parcel writes the fourth int
     * as field 4 and the long as field 5.
     */
    public SafeParcelableData(int firstValue, int secondValue, int thirdValue, long longValue, int fourthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.longValue = longValue;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned header must be passed to finish once all fields are written.
        int header = ParcelWriter.begin(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(this.firstValue);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.secondValue);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.thirdValue);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.fourthValue);
        // Field 5 declares 8 bytes for the long; each int field declares 4.
        ParcelWriter.writeFieldHeader(parcel, 5, 8);
        parcel.writeLong(this.longValue);
        ParcelWriter.finish(parcel, header);
    }
}
