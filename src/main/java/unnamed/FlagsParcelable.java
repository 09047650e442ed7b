/*
 * A Parcelable holding five settings, written as one header-bracketed block of five fields with
 * ids 1 to 5, each a 4-byte int.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcelable extends ParcelableBase {
    public final int priority;
    public final int sessionId;
    public final int timeoutMs;
    public final boolean enabled;
    public final boolean hidden;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The value returned here marks the start of the block and must be passed to endHeader
        // once every field is written.
        final int beginHeader = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.sessionId);
        ParcelWriter.writeHeader(dest, 2, 4);
        // Booleans are written as ints, 1 for true and 0 for false. The wire order (sessionId,
        // enabled, hidden, priority, timeoutMs) differs from the field declaration order, and a
        // reader must follow the ids.
        dest.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(this.hidden ? 1 : 0);
        ParcelWriter.writeHeader(dest, 4, 4);
        dest.writeInt(this.priority);
        ParcelWriter.writeHeader(dest, 5, 4);
        dest.writeInt(this.timeoutMs);
        ParcelWriter.endHeader(dest, beginHeader);
    }

    public FlagsParcelable(int sessionId, boolean enabled, boolean hidden, int priority, int timeoutMs) {
        this.sessionId = sessionId;
        this.enabled = enabled;
        this.hidden = hidden;
        this.priority = priority;
        this.timeoutMs = timeoutMs;
    }

    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new ParcelCreator2(10);

}
