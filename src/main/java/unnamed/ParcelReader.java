/*
 * Walks a parcel laid out as fields, each opening with an int size and an int field id; the size
 * is counted from the size int to the field's end. seekTag hops from header to header between
 * start and end, and copy opens a nested reader over the current field. beginSection writes
 * headers and patches the previous field's size when the next one begins. All copies share the
 * three maps.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelReader extends ParcelSerializer {
    public final Parcel parcel;
    public final int start;
    public int position;
    public final int end;
    public final String prefix;
    public final SparseIntArray positions;
    public int lastPosition;
    public int currentTag;

    public ParcelReader(Parcel parcel) {
        // A top-level reader spans from the current data position to the end of the data, with an
        // empty prefix and new maps.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap2(0), new ArrayMap2(0), new ArrayMap2(0));
    }

    @Override
    public final ParcelReader copy() {
        ArrayMap2 first = this.first;
        ArrayMap2 second = this.second;
        ArrayMap2 third = this.third;
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int childEnd = this.position;
        // If no field has been read yet, position still equals start, so the child runs to this
        // reader's end.
        if (childEnd == this.start) {
            childEnd = this.end;
        }
        String childPrefix = TextUtil.concat(this.prefix, "  ", new StringBuilder());
        return new ParcelReader(parcel, dataPosition, childEnd, childPrefix, first, second, third);
    }

    // Skips forward over length-prefixed fields until the requested field id is found or passed.
    @Override
    public final boolean seekTag(int fieldId) {
        boolean found;
        while (true) {
            int position = this.position;
            int tag = this.currentTag;
            if (position >= this.end) {
                found = tag == fieldId;
                break;
            }
            if (tag == fieldId) {
                found = true;
                break;
            }
            // Ordering compares decimal text, so tag 10 sorts before field 9 and the scan goes on;
            // the initial tag -1 always sorts first.
            if (String.valueOf(tag).compareTo(String.valueOf(fieldId)) <= 0) {
                int readPosition = this.position;
                Parcel parcel = this.parcel;
                parcel.setDataPosition(readPosition);
                // After the header is read, the parcel sits at this field's payload, and position
                // moves to the next header.
                int fieldSize = parcel.readInt();
                this.currentTag = parcel.readInt();
                this.position += fieldSize;
            } else {
                found = false;
                break;
            }
        }
        return found;
    }

    @Override
    public final void beginSection(int fieldId) {
        int previous = this.lastPosition;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        // lastPosition -1 means no section is open yet; otherwise the open section's size slot is
        // patched and the write position is restored.
        if (previous >= 0) {
            int sectionStart = sparseIntArray.get(previous);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(sectionStart);
            parcel.writeInt(dataPosition - sectionStart);
            parcel.setDataPosition(dataPosition);
        }
        this.lastPosition = fieldId;
        sparseIntArray.put(fieldId, parcel.dataPosition());
        // Size placeholder, overwritten when the next beginSection patches it.
        parcel.writeInt(0);
        parcel.writeInt(fieldId);
    }

    public ParcelReader(Parcel parcel, int start, int end, String prefix, ArrayMap2 first, ArrayMap2 second, ArrayMap2 third) {
        super(first, second, third);
        this.positions = new SparseIntArray();
        this.lastPosition = -1;
        this.currentTag = -1;
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        this.position = start;
        this.prefix = prefix;
    }
}
