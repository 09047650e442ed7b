package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSpan extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableSpan> CREATOR = new ParcelableCreator(25);
    public final long endColumn;
    public final int endId;
    public final int flags;
    public final int id;
    public final String label;
    public final int spanType;
    public final long startColumn;
    public final String tag;
    public final int tagLevel;

    public ParcelableSpan(int id, int endId, int flags, long startColumn, long endColumn, String tag, String label, int spanType, int tagLevel) {
        this.id = id;
        this.endId = endId;
        this.flags = flags;
        this.startColumn = startColumn;
        this.endColumn = endColumn;
        this.tag = tag;
        this.label = label;
        this.spanType = spanType;
        this.tagLevel = tagLevel;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start returned here must be passed to finishObject after the last field.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Each primitive is preceded by a header with its field id and byte size, 4 for an int and
        // 8 for a long. Ids 1 to 9 follow field order and must stay stable for any reader of this
        // layout.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.id);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.endId);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startColumn);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endColumn);
        // Strings are written through writeString with their id and get no separate writeHeader
        // call here.
        ParcelWriter.writeString(parcel, 6, this.tag);
        ParcelWriter.writeString(parcel, 7, this.label);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.spanType);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.tagLevel);
        ParcelWriter.finishObject(parcel, start);
    }
}
