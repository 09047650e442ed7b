/*
 * Parcelable wrapper for one PendingIntent; its CREATOR rebuilds instances, and writeToParcel
 * writes the intent as field 1 between a header start and its finish.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends ParcelableBase {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new IndexedParcelCreator(17);
    public final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, flags);
        // Closes the header opened at the position returned by beginHeader; this must come after
        // every field is written.
        ParcelWriter.finishHeader(parcel, header);
    }
}
