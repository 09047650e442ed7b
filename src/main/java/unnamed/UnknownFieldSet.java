/*
 * Growable list of unknown protobuf fields kept as parallel tag and value arrays in arrival order.
 * Each tag packs fieldNumber << 3 with a wire type: 0 varint as Long, 1 fixed64 as Long, 2 bytes
 * as ByteString, 3 group as a nested UnknownFieldSet, 5 fixed32 as Integer. storeField appends,
 * getSerializedSize computes and caches the encoded length, and writeTo emits the fields in the
 * same order. Equality and hashing cover only the first count entries.
 */
package unnamed;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance; it is not mutable, so storeField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * -1 marks the size as not yet computed; any other value is returned as is.
     */
    public int memoizedSize = -1;
    public int count;
    public int[] tags;
    public Object[] values;
    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public static UnknownFieldSet newMutableInstance() {
        // New mutable sets start with room for 8 fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            // The low 3 bits hold the wire type and the rest the field number: tag 26 is field 3
            // with wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            int tagSize;
            int valueSize;
            if (wireType != 0) {
                // Fixed64 values take the tag bytes plus 8; fixed32 below takes the tag bytes plus
                // 4.
                if (wireType == 1) {
                    ((Long) this.values[i]).getClass();
                    size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 8;
                    continue;
                }
                if (wireType == 2) {
                    ByteString bytes = (ByteString) this.values[i];
                    int headerSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                    int length = bytes.size();
                    // The length and tag size go to AdapterRegistry.sumSizes together with the
                    // running total, which returns the new total.
                    size = AdapterRegistry.sumSizes(length, length, headerSize, size);
                    continue;
                }
                if (wireType != 3) {
                    if (wireType != 5) {
                        // Wire type 4, 6 or 7 cannot be sized and ends with an exception.
                        throw new IllegalStateException(new InvalidProtocolBufferException());
                    }
                    ((Integer) this.values[i]).getClass();
                    size += CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3) + 4;
                    continue;
                }
                // Groups carry both a start and an end tag.
                int groupTagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                tagSize = groupTagSize + groupTagSize;
                // A nested group is sized with this same method and caches its own result.
                valueSize = ((UnknownFieldSet) this.values[i]).getSerializedSize();
            } else {
                long value = (Long) this.values[i];
                tagSize = CodedOutputStream.computeUInt32SizeNoTag(fieldNumber << 3);
                // Field 1 holding 300 takes 1 tag byte and 2 varint bytes, adding 3.
                valueSize = CodedOutputStream.computeUInt64SizeNoTag(value);
            }
            size = valueSize + tagSize + size;
        }
        // The cached size covers count at this moment.
        this.memoizedSize = size;
        return size;
    }

    public final void storeField(int tag, Object value) {
        // Immutable sets, including DEFAULT_INSTANCE, reject additions.
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // Capacity is ensured before the tag and value are written at index count.
        ensureCapacity(this.count + 1);
        int[] tags = this.tags;
        int count = this.count;
        tags[count] = tag;
        this.values[count] = value;
        this.count = count + 1;
    }

    public final void writeTo(ProtoWriter writer) {
        // An empty set writes nothing.
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; i++) {
            int tag = this.tags[i];
            Object value = this.values[i];
            int wireType = tag & 7;
            int fieldNumber = tag >>> 3;
            if (wireType != 0) {
                if (wireType != 1) {
                    if (wireType != 2) {
                        if (wireType != 3) {
                            if (wireType != 5) {
                                // An unknown wire type goes to ErrorHelper.raise, and the return
                                // skips the remaining fields.
                                ErrorHelper.raise(new InvalidProtocolBufferException());
                                return;
                            }
                            int intValue = (Integer) value;
                            ((CodedOutputStream) writer.output).writeFixed32(fieldNumber, intValue);
                        } else {
                            ((CodedOutputStream) writer.output).writeTag(fieldNumber, 3);
                            ((UnknownFieldSet) value).writeTo(writer);
                            ((CodedOutputStream) writer.output).writeTag(fieldNumber, 4);
                        }
                    } else {
                        ByteString bytes = (ByteString) value;
                        CodedOutputStream output = (CodedOutputStream) writer.output;
                        // The tag is built by hand as fieldNumber << 3 | 2, then writeBytesNoTag
                        // writes the length prefix and the bytes.
                        output.writeUInt32NoTag(fieldNumber << 3 | 2);
                        output.writeBytesNoTag(bytes);
                    }
                } else {
                    long longValue = (Long) value;
                    ((CodedOutputStream) writer.output).writeFixed64(fieldNumber, longValue);
                }
            } else {
                long longValue = (Long) value;
                ((CodedOutputStream) writer.output).writeUInt64(fieldNumber, longValue);
            }
        }
    }

    public final void ensureCapacity(int minCapacity) {
        int[] tags = this.tags;
        if (minCapacity > tags.length) {
            int count = this.count;
            // Grows to the larger of minCapacity and 1.5 times count, with a floor of 8: count 8
            // and minCapacity 9 gives 12, while count 0 and minCapacity 1 gives 8.
            int grown = count / 2 + count;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }
            if (minCapacity < 8) {
                minCapacity = 8;
            }
            // Both arrays grow together so tags and values keep matching indexes.
            this.tags = Arrays.copyOf(tags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet) obj;
        // Sets with different counts are never equal; after that only the first count tags and
        // values are compared, so spare capacity does not matter.
        int i = this.count;
        if (i != other.count) {
            return false;
        }
        int[] tags = this.tags;
        int[] otherTags = other.tags;
        for (int i2 = 0; i2 < i; i2++) {
            if (tags[i2] != otherTags[i2]) {
                return false;
            }
        }
        Object[] values = this.values;
        Object[] otherValues = other.values;
        int n = this.count;
        for (int i3 = 0; i3 < n; i3++) {
            // Nested groups compare through this method again, so equality goes all the way down.
            if (!values[i3].equals(otherValues[i3])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        // Hashes count, then tags, then values, using only the first count entries to match
        // equals; an empty set hashes to (527 * 31 + 17) * 31 + 17 = 506991.
        int result = count + 527;
        int[] tags = this.tags;
        int i = 0;
        int valuesHash = 17;
        int tagsHash = 17;
        for (int i2 = 0; i2 < count; i2++) {
            tagsHash = (tagsHash * 31) + tags[i2];
        }
        int result2 = ((result * 31) + tagsHash) * 31;
        Object[] values = this.values;
        int n = this.count;
        for (; i < n; i++) {
            valuesHash = (valuesHash * 31) + values[i].hashCode();
        }
        return result2 + valuesHash;
    }
}
