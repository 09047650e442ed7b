/*
 * Converts between arrays of fixed-width values and arrays of longs, choosing one layout per bit
 * width from two tables through getLayout. Mode 0 packs values back to back from the most
 * significant bit, so a value may straddle two longs and the loops carry a shift across longs.
 * Other modes place whole values from the least significant bit of each long and leave any high
 * leftover bits unused. pack and unpack are inverses for the same layout, and both handle
 * iterations groups of getValuesPerBlock values.
 */
package unnamed;

/**
 * Bulk encoding and decoding of fixed-width values packed into longs.
 * Mode 1 keeps every value inside a single long; other modes let values span two longs.
 */
public class PackedLongLayout {
    /**
     * Indexed by bitsPerValue - 1. Widths 25 to 64 use this class in mode 0; widths 1 to 24 use
     * SpecializedPackedLayout.
     */
    public static final PackedLongLayout[] PACKED_LAYOUTS = {new SpecializedPackedLayout(1, 10),
            new SpecializedPackedLayout(2, 16), new SpecializedPackedLayout(3, 17), new SpecializedPackedLayout(4, 18),
            new SpecializedPackedLayout(5, 19), new SpecializedPackedLayout(6, 20), new SpecializedPackedLayout(7, 21),
            new SpecializedPackedLayout(8, 22), new SpecializedPackedLayout(9, 23), new SpecializedPackedLayout(10, 0),
            new SpecializedPackedLayout(11, 1), new SpecializedPackedLayout(12, 2), new SpecializedPackedLayout(13, 3),
            new SpecializedPackedLayout(14, 4), new SpecializedPackedLayout(15, 5), new SpecializedPackedLayout(16, 6),
            new SpecializedPackedLayout(17, 7), new SpecializedPackedLayout(18, 8), new SpecializedPackedLayout(19, 9),
            new SpecializedPackedLayout(20, 11), new SpecializedPackedLayout(21, 12), new SpecializedPackedLayout(22, 13),
            new SpecializedPackedLayout(23, 14), new SpecializedPackedLayout(24, 15), new PackedLongLayout(25, 0),
            new PackedLongLayout(26, 0), new PackedLongLayout(27, 0), new PackedLongLayout(28, 0),
            new PackedLongLayout(29, 0), new PackedLongLayout(30, 0), new PackedLongLayout(31, 0),
            new PackedLongLayout(32, 0), new PackedLongLayout(33, 0), new PackedLongLayout(34, 0),
            new PackedLongLayout(35, 0), new PackedLongLayout(36, 0), new PackedLongLayout(37, 0),
            new PackedLongLayout(38, 0), new PackedLongLayout(39, 0), new PackedLongLayout(40, 0),
            new PackedLongLayout(41, 0), new PackedLongLayout(42, 0), new PackedLongLayout(43, 0),
            new PackedLongLayout(44, 0), new PackedLongLayout(45, 0), new PackedLongLayout(46, 0),
            new PackedLongLayout(47, 0), new PackedLongLayout(48, 0), new PackedLongLayout(49, 0),
            new PackedLongLayout(50, 0), new PackedLongLayout(51, 0), new PackedLongLayout(52, 0),
            new PackedLongLayout(53, 0), new PackedLongLayout(54, 0), new PackedLongLayout(55, 0),
            new PackedLongLayout(56, 0), new PackedLongLayout(57, 0), new PackedLongLayout(58, 0),
            new PackedLongLayout(59, 0), new PackedLongLayout(60, 0), new PackedLongLayout(61, 0),
            new PackedLongLayout(62, 0), new PackedLongLayout(63, 0), new PackedLongLayout(64, 0)};
    /**
     * Indexed by bitsPerValue - 1. Only widths 1 to 10, 12, 16, 21 and 32 have an entry; every
     * other slot is null.
     */
    public static final PackedLongLayout[] UNPACKED_LAYOUTS;
    public final int bitsPerValue;
    public final long mask;
    public final int mode;
    /**
     * In mode 1, the number of values in one long. Otherwise, the number of values that exactly
     * fill a whole number of longs, for example 4 values of 48 bits in 3 longs.
     */
    public final int valuesPerLong;

    static {
        PackedLongLayout[] unpackedArray = new PackedLongLayout[32];
        unpackedArray[0] = new PackedLongLayout(1, 1);
        unpackedArray[1] = new PackedLongLayout(2, 1);
        unpackedArray[2] = new PackedLongLayout(3, 1);
        unpackedArray[3] = new PackedLongLayout(4, 1);
        unpackedArray[4] = new PackedLongLayout(5, 1);
        unpackedArray[5] = new PackedLongLayout(6, 1);
        unpackedArray[6] = new PackedLongLayout(7, 1);
        unpackedArray[7] = new PackedLongLayout(8, 1);
        unpackedArray[8] = new PackedLongLayout(9, 1);
        unpackedArray[9] = new PackedLongLayout(10, 1);
        unpackedArray[10] = null;
        unpackedArray[11] = new PackedLongLayout(12, 1);
        unpackedArray[12] = null;
        unpackedArray[13] = null;
        unpackedArray[14] = null;
        unpackedArray[15] = new PackedLongLayout(16, 1);
        unpackedArray[16] = null;
        unpackedArray[17] = null;
        unpackedArray[18] = null;
        unpackedArray[19] = null;
        unpackedArray[20] = new PackedLongLayout(21, 1);
        unpackedArray[21] = null;
        unpackedArray[22] = null;
        unpackedArray[23] = null;
        unpackedArray[24] = null;
        unpackedArray[25] = null;
        unpackedArray[26] = null;
        unpackedArray[27] = null;
        unpackedArray[28] = null;
        unpackedArray[29] = null;
        unpackedArray[30] = null;
        unpackedArray[31] = new PackedLongLayout(32, 1);
        UNPACKED_LAYOUTS = unpackedArray;
    }

    public PackedLongLayout(int bitsPerValue, int mode) {
        this.mode = mode;
        switch (this.mode) {
            case 1:
                this.bitsPerValue = bitsPerValue;
                // Integer division discards leftover bits. For example, 21 bits gives 3 values per
                // long with 1 bit unused.
                this.valuesPerLong = 64 / bitsPerValue;
                this.mask = (1L << bitsPerValue) - 1;
                return;
            default:
                this.bitsPerValue = bitsPerValue;
                // Stripping trailing zero bits leaves the odd part of the width, which is how many
                // longs one group of values fills. For 48 bits that is 3, and 64 * 3 / 48 gives 4
                // values.
                int blocks = bitsPerValue;
                while ((blocks & 1) == 0) {
                    blocks >>>= 1;
                }
                int lcm = 64 * blocks / bitsPerValue;
                this.valuesPerLong = lcm;
                int divide = blocks * 8;
                while ((divide & 1) == 0 && (lcm & 1) == 0) {
                    divide >>>= 1;
                    lcm >>>= 1;
                }
                // Java reduces long shift counts mod 64, so 1L << 64 would equal 1 and produce a
                // mask of 0; the full-width case needs all ones instead.
                if (bitsPerValue == 64) {
                    this.mask = -1L;
                    return;
                }
                this.mask = (1L << bitsPerValue) - 1;
                return;
        }
    }

    /**
     * Ordinal 0 selects the packed table and 1 the unpacked table. An unpacked width with no
     * entry, such as 11, yields null.
     */
    public static PackedLongLayout getLayout(PackedIntsFormats packedInts, int bitsPerValue) {
        switch (packedInts.ordinal()) {
            case 0:
                return PACKED_LAYOUTS[bitsPerValue - 1];
            case 1:
                return UNPACKED_LAYOUTS[bitsPerValue - 1];
            default:
                throw new AssertionError();
        }
    }

    public void unpack(long[] blocks, int blocksOffset, long[] values, int valuesOffset, int iterations) {
        int blockValues = this.valuesPerLong;
        int bitsPerValue = this.bitsPerValue;
        long mask = this.mask;
        switch (this.mode) {
            case 0:
                int shift = 64;
                // One pass per value. shift is where the current value ends inside the current
                // long, counted down from 64.
                for (int j = 0; j < blockValues * iterations; j++) {
                    shift -= bitsPerValue;
                    if (shift >= 0) {
                        // With 48 bits, the first value is read from bit 16 upward of the first
                        // long.
                        values[valuesOffset] = (blocks[blocksOffset] >>> shift) & mask;
                        valuesOffset++;
                    } else {
                        // The value spans the end of this block and the start of the next one
                        values[valuesOffset] = ((blocks[blocksOffset] & ((1L << (bitsPerValue + shift)) - 1)) << (-shift)) | (blocks[blocksOffset + 1] >>> (64 + shift));
                        blocksOffset++;
                        valuesOffset++;
                        shift += 64;
                    }
                }
                return;
            default:
                // Each iteration consumes one long and extracts valuesPerLong values from its low
                // bits upward.
                for (int i = 0; i < iterations; i++) {
                    int blocksOffset2 = blocksOffset + 1;
                    long block = blocks[blocksOffset];
                    int valuesOffset2 = valuesOffset + 1;
                    values[valuesOffset] = block & mask;

                    for (int j = 1; j < blockValues; j++) {
                        // Shifting right by the width brings the next value down to bit 0, so a
                        // single mask serves every slot.
                        block >>>= bitsPerValue;
                        int valuesOffset3 = valuesOffset2 + 1;
                        values[valuesOffset2] = block & mask;
                        valuesOffset2 = valuesOffset3;
                    }

                    valuesOffset = valuesOffset2;
                    blocksOffset = blocksOffset2;
                }
                return;
        }
    }

    public final void pack(long[] values, int valuesOffset, long[] blocks, int blocksOffset, int iterations) {
        int blockCount = this.valuesPerLong;
        int bitsPerValue = this.bitsPerValue;
        switch (this.mode) {
            case 0:
                int shift = 64;
                long nextBlock = 0;
                // Values must already fit in bitsPerValue bits; they are not masked, and extra
                // high bits would spill into neighbouring values.
                for (int j = 0; j < blockCount * iterations; j++) {
                    shift -= bitsPerValue;
                    if (shift > 0) {
                        nextBlock |= values[valuesOffset] << shift;
                        valuesOffset++;
                    } else if (shift == 0) {
                        blocks[blocksOffset] = nextBlock | values[valuesOffset];
                        blocksOffset++;
                        nextBlock = 0;
                        valuesOffset++;
                        shift = 64;
                    } else {
                        // The high part of a straddling value finishes the current long, and its
                        // low -shift bits become the top of the next one. For 48 bits, the second
                        // value sends 16 bits to long 0 and 32 bits to long 1. The total bit count
                        // is always a multiple of 64, so the loop ends on the shift == 0 branch
                        // and no partial long is left unwritten.
                        blocks[blocksOffset] = nextBlock | (values[valuesOffset] >>> -shift);
                        blocksOffset++;
                        nextBlock = (values[valuesOffset] & ((1L << -shift) - 1)) << (shift + 64);
                        valuesOffset++;
                        shift += 64;
                    }
                }

                return;
            default:
                for (int i = 0; i < iterations; i++) {
                    int blocksOffset2 = blocksOffset + 1;
                    long block = values[valuesOffset];
                    int valuesOffset2 = valuesOffset + 1;

                    // Value j of the group is placed at bit j * bitsPerValue, the first one
                    // unshifted. This matches the low-first order of unpack's other modes.
                    for (int j = 1; j < blockCount; j++) {
                        int valuesOffset3 = valuesOffset2;
                        valuesOffset2 = valuesOffset3 + 1;
                        block |= values[valuesOffset3] << (j * bitsPerValue);
                    }

                    blocks[blocksOffset] = block;
                    valuesOffset = valuesOffset2;
                    blocksOffset = blocksOffset2;
                }

        }
    }

    /**
     * Both branches return the same count. In mode 0 it is per group of longs, and in other modes
     * it is per single long.
     */
    public final int getValuesPerBlock() {
        switch (this.mode) {
            case 0:
                return this.valuesPerLong;
            default:
                return this.valuesPerLong;
        }
    }

}
