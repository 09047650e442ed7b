/*
 * Parcelable that carries no data of its own; CREATOR is a ParcelCreator2 built with 0, and
 * writing opens and closes a single header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTokenSpan extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableTokenSpan> CREATOR = new ParcelCreator2(0);

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes an empty object header.
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
