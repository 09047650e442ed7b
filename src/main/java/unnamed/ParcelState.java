/*
 * Writes its state to a Parcel as one enclosing section with numbered fields: bundle as 1, items
 * as 2, count as 3 and payload as 4. CREATOR reads it back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelState extends ParcelableBase {
    public static final Parcelable.Creator<ParcelState> CREATOR;
    public Bundle bundle;
    public TelemetryFeature[] items;
    public int count;
    public ParcelPayload payload;

    @Override
    public final void writeToParcel(Parcel destination, int flags) {
        int sectionStart = ParcelWriter.beginSection(destination, 20293);
        // A null bundle writes nothing for field 1, while the other three fields are always handed
        // to the writer.
        if (this.bundle != null) {
            int bundleStart = ParcelWriter.beginSection(destination, 1);
            destination.writeBundle(this.bundle);
            ParcelWriter.endSection(destination, bundleStart);
        }
        ParcelWriter.writeTypedArray(destination, 2, this.items, flags);
        int count = this.count;
        ParcelWriter.writeHeader(destination, 3, 4);
        destination.writeInt(count);
        ParcelWriter.writeParcelable(destination, 4, this.payload, flags);
        // The enclosing section is closed last, after every field, using the start offset saved at
        // the top.
        ParcelWriter.endSection(destination, sectionStart);
    }

    static {
        CREATOR = new ParcelCreator2(15);
    }
}
