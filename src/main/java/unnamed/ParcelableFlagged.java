/*
 * Parcelable holding an enabled flag and a rank, written as one header-framed record with two
 * four-byte fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagged extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableFlagged> CREATOR = new ParcelableCreator(15);

    public final boolean enabled;
    public final int rank;

    /**
     * Takes rank first and enabled second, the reverse of the field order.
     */
    public ParcelableFlagged(int rank, boolean enabled) {
        this.enabled = enabled;
        this.rank = rank;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field 1 is enabled, written as int 1 or 0, and field 2 is rank, each sized 4.
        // finishHeader needs the position that beginHeader returned.
        int headerPos = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeHeader(out, 1, 4);
        out.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(out, 2, 4);
        out.writeInt(rank);
        ParcelWriter.finishHeader(out, headerPos);
    }
}
