/*
 * Stores valueCount unsigned integers of bitsPerValue bits each, packed back to back from the most
 * significant bit of a long array, so one value may straddle two adjacent longs. get and set find
 * a value's bit position (index times bitsPerValue), its block (position divided by 64) and a
 * shift, which is the position within the block plus bitShift. getBulk and setBulk step one value
 * at a time up to a multiple of the codec's values per long, hand whole groups to PackedBulkCodec,
 * and fall back to single values only for a short aligned request.
 */
package unnamed;

public final class PackedLongArray extends PackedValues {
    /**
     * Value i occupies bitsPerValue bits starting i times bitsPerValue bits from the top of
     * blocks[0].
     */
    public final long[] blocks;
    /**
     * The low bitsPerValue bits are set: for 12 bits, unused is 52 and the mask is 0xFFF, and for
     * 64 bits the mask is all ones.
     */
    public final long valueMask;
    /**
     * Always zero or negative, so adding a value's bit offset within its block gives how many bits
     * it overruns that block.
     */
    public final int bitShift;

    public PackedLongArray(int valueCount, int bitsPerValue) {
        super(valueCount, bitsPerValue);
        PackedLongLayout layout = PackedIntsFormats.PACKED;
        blocks = new long[layout.blockCount(valueCount, bitsPerValue)];
        int unused = 64 - bitsPerValue;
        valueMask = -1L << unused >>> unused;
        bitShift = bitsPerValue - 64;
    }

    @Override
    public final int getBulk(int index, long[] output, int outputOffset, int length) {
        // Clamps to the values left after index, so a request past the end copies fewer values.
        int actual = Math.min(length, valueCount - index);
        PackedLongLayout format = PackedIntsFormats.PACKED;
        PackedBulkCodec codec = PackedBulkCodec.forFormat(format, bitsPerValue);
        int startInWord = index % codec.getValuesPerLong();
        int pos;
        // Copies single values until the position reaches a multiple of the codec's values per
        // long, where bulk unpacking can start.
        if (startInWord != 0) {
            int count = startInWord;
            pos = index;
            while (count < codec.getValuesPerLong() && actual > 0) {
                output[outputOffset] = get(pos);
                actual--;
                count++;
                outputOffset++;
                pos++;
            }
            if (actual == 0) {
                return pos - index;
            }
        } else {
            pos = index;
        }
        // This is the block holding the first bit of value pos.
        int block = (int) (((long) pos * bitsPerValue) >>> 6);
        int blocksToRead = actual / codec.getValuesPerLong();
        codec.unpack(blocks, block, output, outputOffset, blocksToRead);
        int bulkValues = codec.getValuesPerLong() * blocksToRead;
        int next = pos + bulkValues;
        actual -= bulkValues;
        // Returns as soon as any value was copied, so the count can be below length. The
        // single-value tail runs only when index was aligned and fewer values were requested than
        // one group holds.
        if (next > index) {
            return next - index;
        }
        int limit = Math.min(getValueCount() - next, actual);
        int end = next + limit;
        while (next < end) {
            output[outputOffset] = get(next);
            next++;
            outputOffset++;
        }
        return limit;
    }

    @Override
    public final long get(int index) {
        // For 12 bits at index 2, the position is bit 24 of block 0 and shiftValue is 24 - 52 =
        // -28, so the value is block 0 shifted right 28 and masked.
        long pos = (long) index * bitsPerValue;
        int block = (int) (pos >>> 6);
        long shiftValue = (pos & 63) + bitShift;
        long mask = valueMask;
        if (shiftValue <= 0) {
            int shift = (int) -shiftValue;
            return (blocks[block] >>> shift) & mask;
        }
        // The value spans two consecutive blocks.
        int shift = (int) shiftValue;
        // For 12 bits at index 5, the position is bit 60 and shiftValue is 8: the low 4 bits of
        // block 0 become the high 4 bits of the value, and the top 8 bits of block 1 become its
        // low 8.
        return (blocks[block] << shift) & mask | (blocks[block + 1] >>> (64 - shiftValue)) & mask;
    }

    @Override
    public final int setBulk(int index, long[] input, int inputOffset, int length) {
        int actual = Math.min(length, valueCount - index);
        PackedLongLayout format = PackedIntsFormats.PACKED;
        PackedBulkCodec codec = PackedBulkCodec.forFormat(format, bitsPerValue);
        int startInWord = index % codec.getValuesPerLong();
        int inputIndex = inputOffset;
        int pos;
        // Mirrors getBulk: single writes up to an aligned position, codec.pack for whole groups,
        // then an early return once anything was written.
        if (startInWord != 0) {
            int count = startInWord;
            pos = index;
            while (count < codec.getValuesPerLong() && actual > 0) {
                set(pos, input[inputIndex]);
                actual--;
                count++;
                pos++;
                inputIndex++;
            }
            if (actual == 0) {
                return pos - index;
            }
        } else {
            pos = index;
        }
        int blocksToWrite = actual / codec.getValuesPerLong();
        codec.pack(input, inputIndex, blocks, (int) (((long) pos * bitsPerValue) >>> 6), blocksToWrite);
        int bulkValues = codec.getValuesPerLong() * blocksToWrite;
        int newIndex = pos + bulkValues;
        actual -= bulkValues;
        if (newIndex > index) {
            return newIndex - index;
        }
        int limit = Math.min(actual, getValueCount() - newIndex);
        int end = newIndex + limit;
        while (newIndex < end) {
            set(newIndex, input[inputIndex]);
            newIndex++;
            inputIndex++;
        }
        return limit;
    }

    @Override
    public final void set(int index, long value) {
        long pos = (long) index * bitsPerValue;
        int block = (int) (pos >>> 6);
        long shiftValue = (pos & 63) + bitShift;
        long mask = valueMask;
        if (shiftValue <= 0) {
            int shift = (int) -shiftValue;
            // The value is not masked, so it must fit in bitsPerValue bits or it overwrites
            // neighbouring values.
            blocks[block] = (blocks[block] & ~(mask << shift)) | (value << shift);
            return;
        }
        int shift = (int) shiftValue;
        // The first block keeps its bits above the value and takes the value's high bits. The next
        // block keeps its low 64 - shift bits and takes the value's low shift bits at its top.
        blocks[block] = (blocks[block] & ~(mask >>> shift)) | (value >>> shift);
        blocks[block + 1] = (blocks[block + 1] & (-1L >>> shift)) | (value << (64 - shiftValue));
    }

    @Override
    public final long ramBytesUsed() {
        // Object header, 20 bytes of int and long fields, and the blocks reference.
        long aligned = RamUsage.alignObjectSize(RamUsage.objectHeaderBytes + 20 + RamUsage.referenceBytes);
        return RamUsage.sizeOfLongArray(blocks) + aligned;
    }

    @Override
    public final String toString() {
        return "Packed64(bitsPerValue=" + bitsPerValue + ",size=" + valueCount + ",blocks=" + blocks.length + ")";
    }
}
