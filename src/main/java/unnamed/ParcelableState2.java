/*
 * Parcelable holding an int code and an enabled flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState2 extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState2> CREATOR = new ParcelableCreator(21);
    public final int code;
    public final boolean enabled;

    public ParcelableState2(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The position beginHeader returns must reach finishHeader after all fields; each field is
        // written behind a header with its number (1 or 2) and size 4, and enabled goes out as 1
        // or 0.
        int iBeginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.finishHeader(parcel, iBeginHeader);
    }
}
