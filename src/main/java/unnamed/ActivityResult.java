/*
 * Holds a request code, a result code and an Intent that may be null, and writes them to a Parcel
 * as one object with fields 1 to 3. CREATOR is the Parcelable.Creator the platform uses to read
 * instances back.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends ParcelableBase {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new ParcelableCreator(18);
    public final Intent data;
    public final int requestCode;
    public final int resultCode;

    public ActivityResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns a start position that finishObject needs after every field is
        // written. Each int field gets a header with its field number and 4, the byte size of an
        // int.
        int e = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.requestCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeParcelable(parcel, 3, this.data, i);
        ParcelWriter.finishObject(parcel, e);
    }
}
