/*
 * Stores a fixed number of unsigned integers in one backing array whose layout comes from the
 * encoding code. The constructor keeps code 1 as a byte per value, code 2 as an int per value, and
 * any other code as three bytes per value. In the accessors, case 1 reads bytes, case 0 reads
 * three-byte big-endian groups, and every other code reads an int array. Reads mask values to
 * unsigned and writes keep only the low bits that fit. Bulk calls clamp the length to the values
 * left from index and return the count they copied. ramBytesUsed adds an aligned fixed object size
 * to the size of the array.
 */
package unnamed;

public final class PackedIntsArray extends PackedValues {
    public final int encoding;
    public final Object data;

    public PackedIntsArray(int valueCount, int encoding) {
        // The bits per value handed to the superclass are 8 for code 1, 32 for code 2 and 24
        // otherwise.
        super(valueCount, encoding == 1 ? 8 : encoding == 2 ? 32 : 24);
        switch (encoding) {
            case 1:
                this.encoding = 1;
                this.data = new byte[valueCount];
                break;
            case 2:
                this.encoding = 2;
                this.data = new int[valueCount];
                break;
            default:
                this.encoding = encoding;

                // valueCount * 3 must still fit in an int
                if (valueCount <= 715827882) {
                    this.data = new byte[valueCount * 3];
                } else {
                    // For example, 715827882 * 3 = 2147483646 still fits, but 715827883 * 3 would
                    // pass Integer.MAX_VALUE, so larger counts throw before any allocation.
                    throw new ArrayIndexOutOfBoundsException("MAX_SIZE exceeded");
                }
        }
    }

    @Override
    public final int getBulk(int index, long[] values, int offset, int length) {
        int encoding = this.encoding;
        Object data = this.data;
        switch (encoding) {
            case 1: {
                // The count is clamped to what remains; with valueCount 10, index 8 and length 5,
                // only 2 values are copied and 2 is returned.
                length = Math.min(valueCount - index, length);
                int i = offset;
                // offset is reused as the exclusive end index in data, while i walks the output
                // array from the caller's original offset.
                offset = length + index;
                for (; index < offset; index++) {
                    // Masking with 0xFFL reads the byte as unsigned, so a stored byte of -1 comes
                    // back as 255.
                    values[i] = ((byte[]) data)[index] & 0xFFL;
                    i++;
                }
                return length;
            }
            default: {
                length = Math.min(valueCount - index, length);
                int i = offset;
                offset = length + index;
                for (; index < offset; index++) {
                    // Masking with 0xFFFFFFFFL keeps the int unsigned, so -1 reads back as
                    // 4294967295.
                    values[i] = ((int[]) data)[index] & 0xFFFFFFFFL;
                    i++;
                }
                return length;
            }
            case 0: {
                length = Math.min(valueCount - index, length);
                int i = offset;
                // In the three-byte layout, offset becomes the start byte index * 3 and index is
                // reused as the end byte (index + length) * 3; index 2 with length 2 covers bytes
                // 6 to 11, which is two values.
                offset = index * 3;
                for (index = (index + length) * 3; offset < index; offset += 3) {
                    byte[] bytes = (byte[]) data;
                    // The three bytes are read high first, so 0x01, 0x02, 0x03 give 0x010203,
                    // which is 66051.
                    values[i] = ((bytes[offset] & 0xFFL) << 16) | ((bytes[offset + 1] & 0xFFL) << 8) | (bytes[offset + 2] & 0xFFL);
                    i++;
                }
                return length;
            }
        }
    }

    @Override
    public final long get(int index) {
        int encoding = this.encoding;
        Object data = this.data;
        switch (encoding) {
            case 1: {
                return ((byte[]) data)[index] & 0xFFL;
            }
            default: {
                return ((int[]) data)[index] & 0xFFFFFFFFL;
            }
            case 0: {
                index *= 3;
                byte[] bytes = (byte[]) data;
                return ((bytes[index] & 0xFFL) << 16) | ((bytes[index + 1] & 0xFFL) << 8) | (bytes[index + 2] & 0xFFL);
            }
        }
    }

    @Override
    public final int setBulk(int index, long[] values, int offset, int length) {
        int encoding = this.encoding;
        Object data = this.data;
        switch (encoding) {
            case 1: {
                length = Math.min(valueCount - index, length);
                int i = offset;
                offset = length + index;
                for (; index < offset; index++) {
                    ((byte[]) data)[index] = (byte) values[i];
                    i++;
                }
                return length;
            }
            default: {
                length = Math.min(valueCount - index, length);
                int i = offset;
                offset = length + index;
                for (; index < offset; index++) {
                    ((int[]) data)[index] = (int) values[i];
                    i++;
                }
                return length;
            }
            case 0: {
                length = Math.min(valueCount - index, length);
                int i = offset;
                offset = index * 3;
                for (index = (index + length) * 3; offset < index; offset += 3) {
                    long value = values[i];
                    byte[] bytes = (byte[]) data;
                    // The high byte is written first and bits above 24 are dropped, so 0x1234567
                    // is stored as 0x23, 0x45, 0x67.
                    bytes[offset] = (byte) (value >>> 16);
                    bytes[offset + 1] = (byte) (value >>> 8);
                    bytes[offset + 2] = (byte) value;
                    i++;
                }
                return length;
            }
        }
    }

    @Override
    public final void set(int index, long value) {
        int encoding = this.encoding;
        Object data = this.data;
        switch (encoding) {
            case 1: {
                ((byte[]) data)[index] = (byte) value;
                return;
            }
            default: {
                ((int[]) data)[index] = (int) value;
                return;
            }
            case 0: {
                index *= 3;
                byte[] bytes = (byte[]) data;
                // The single-value write uses the same big-endian three-byte split as setBulk, so
                // get and getBulk read it back alike.
                bytes[index] = (byte) (value >>> 16);
                bytes[index + 1] = (byte) (value >>> 8);
                bytes[index + 2] = (byte) value;
            }
        }
    }

    @Override
    public final long ramBytesUsed() {
        int encoding = this.encoding;
        Object data = this.data;
        switch (encoding) {
            case 1:
                // Each case adds the same aligned fixed object size (header, 8 bytes and one
                // reference) to the size of its backing array.
                return RamUsage.alignObjectSize(RamUsage.OBJECT_HEADER_BYTES + 8 + RamUsage.OBJECT_REF_BYTES) + RamUsage.sizeOfBytes((byte[]) data);
            default:
                return RamUsage.alignObjectSize(RamUsage.OBJECT_HEADER_BYTES + 8 + RamUsage.OBJECT_REF_BYTES) + RamUsage.sizeOfInts((int[]) data);
            case 0:
                return RamUsage.alignObjectSize(RamUsage.OBJECT_HEADER_BYTES + 8 + RamUsage.OBJECT_REF_BYTES) + RamUsage.sizeOfBytes((byte[]) data);
        }
    }

    @Override
    public String toString() {
        switch (encoding) {
            case 1:
                return super.toString();
            default:
                return super.toString();
            // Only the three-byte layout prints its own summary, in which the block count is the
            // byte array length, that is valueCount * 3.
            case 0: {
                return CommonHelpers.appendIntAndString(new StringBuilder().append(PackedIntsArray.class.getSimpleName())
                        .append("(bitsPerValue=").append(bitsPerValue)
                        .append(",size=").append(valueCount).append(",blocks="), ((byte[]) data).length, ")");
            }
        }
    }
}
