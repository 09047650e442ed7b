/*
 * Parcelable whose writeToParcel writes only an object header, begun with 20293 and finished at
 * once; CREATOR is ParcelCreator2(19).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelCreator2(19);

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ParcelWriter.finishObjectHeader(dest, ParcelWriter.beginObjectHeader(dest, 20293));
    }
}
