/*
 * Declares an abstract indexed store of long values: single values are read and written by index,
 * and runs are copied in packed form between the store and a long array, with subclasses supplying
 * all four operations.
 */
package unnamed;

public abstract class PackedLongBuffer implements LongReader, MemoryAccountable {
    public abstract long getValue(int index);

    public abstract int readPacked(int docID, long[] values, int offset, int packedIntsVersion);

    public abstract void setValue(int index, long l);

    public abstract int writePacked(int docID, long[] values, int ramBytesUsed, int key);
}
