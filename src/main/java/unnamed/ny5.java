/*
 * Chooses and builds a packed array of unsigned values for a given value count and bit width, and
 * computes how many fixed-size blocks a count needs. Layout choice runs in two stages. First a
 * width and format are picked; then a switch on format and width picks the array class and its
 * arguments.
 */
package unnamed;

import java.util.Arrays;

/**
 * Creates arrays of unsigned integer values stored as packed ints, each value
 * consuming a fixed number of bits.
 */
public abstract class ny5 {
    /**
     * Creates a packed array for the given value count and number of bits per value,
     * choosing its layout from the number of bits. A value count of -1 is treated as
     * unbounded when choosing the layout.
     */
    public static PackedValues a(int valueCount, int bitsPerValue) {
        int maxValueCount = valueCount;
    	// A count of -1 becomes Integer.MAX_VALUE, which is above the 715827882 limit and so rules
    	// out the 24-bit and 48-bit branches.
    	if (valueCount == -1) {
        	maxValueCount = Integer.MAX_VALUE;
        }

        // Math.min(7f, 0) is 0, so the ratio is always 0 and no padding is allowed. Each branch
        // below matches only when bitsPerValue equals its width exactly: 16 selects the 16-bit
        // branch, while 15 does not.
        float acceptableOverheadRatio = Math.max(0f, Math.min(7f, 0)) ;// acceptableOverheadRatio is within 0-7.

        PackedIntsFormats format = PackedIntsFormats.PACKED;
        int actualBitsPerValue = -1;

        if (bitsPerValue <= 8 && (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue) >= 8) {
            actualBitsPerValue = 8;
            format = PackedIntsFormats.PACKED;
        } else if (bitsPerValue <= 16 && (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue) >= 16) {
        	actualBitsPerValue = 16;
        	format = PackedIntsFormats.PACKED;
        } else if (bitsPerValue <= 32 && (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue) >= 32) {
            actualBitsPerValue = 32;
        	format = PackedIntsFormats.PACKED;
        } else if (bitsPerValue <= 64 && (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue) >= 64) {
            actualBitsPerValue = 64;
        	format = PackedIntsFormats.PACKED;
        } else if (maxValueCount <= 715827882 && bitsPerValue <= 24 && (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue) >= 24) {
            // Reached only after 8, 16, 32 and 64 have failed, and only when the count is at most
            // 715827882.
            actualBitsPerValue = 24;
        	format = PackedIntsFormats.PACKED;
        } else if (maxValueCount <= 715827882 && bitsPerValue <= 48 && (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue) >= 48) {
            actualBitsPerValue = 48;
        	format = PackedIntsFormats.PACKED;
        } else {
            // Look for a single-block width whose wasted bits per value stay within the allowance.
            for (actualBitsPerValue = bitsPerValue; actualBitsPerValue <= (int) (bitsPerValue + acceptableOverheadRatio * bitsPerValue); ++actualBitsPerValue) {
                // With a zero ratio the loop runs once, for bitsPerValue itself. It accepts that
                // width only if it appears in PackedSingleBlockValues.SUPPORTED_BITS and divides
                // 64 with nothing left over.
                if (Arrays.binarySearch(PackedSingleBlockValues.SUPPORTED_BITS, actualBitsPerValue) > -1) {
                    int valuesPerBlock = 64 / actualBitsPerValue;
                    int overhead = 64 % actualBitsPerValue;
                    // For 5 bits, 12 values fill 60 bits and waste 4, a ratio of 4/12 above the 0
                    // allowance, so single-block is refused. For 4 bits, 16 values fill all 64
                    // bits and the ratio is 0.
                    float actualAcceptableOverheadRatio = (float) overhead / valuesPerBlock;
                    if (actualAcceptableOverheadRatio <= acceptableOverheadRatio * bitsPerValue + bitsPerValue - actualBitsPerValue) {
                    format = PackedIntsFormats.PACKED_SINGLE_BLOCK;
                    break;
                    }
                }
            }
            // A refused width falls back to the plain packed format at its own size, which the
            // default case below turns into a PackedLongArray.
            if (format != PackedIntsFormats.PACKED_SINGLE_BLOCK) {
                actualBitsPerValue = bitsPerValue;
            }
        }

        switch (format) {
            case PACKED:
                // Exact widths map to PackedIntsArray or PackedAlignedArray with a fixed second
                // argument. Any other width, such as 5, goes to PackedLongArray with that width.
                switch (actualBitsPerValue) {
                    case 8:
                        return new PackedIntsArray(valueCount, 1);
                    case 16:
                        return new PackedAlignedArray(valueCount, 1);
                    case 24:
                        if (valueCount <= 715827882) {
                            return new PackedIntsArray(valueCount, 0);
                        } else {
                            return new PackedLongArray(valueCount, actualBitsPerValue);
                        }
                    case 32:
                        return new PackedIntsArray(valueCount, 2);
                    case 48:
                        if (valueCount <= 715827882) {
                            return new PackedAlignedArray(valueCount, 0);
                        } else {
                            return new PackedLongArray(valueCount, actualBitsPerValue);
                        }
                    case 64:
                        return new PackedAlignedArray(valueCount, 2);
                    default:
                        return new PackedLongArray(valueCount, actualBitsPerValue);
                 }
            case PACKED_SINGLE_BLOCK:
                switch (actualBitsPerValue) {
                    case 1:
                        return new PackedSingleBlockValues(valueCount, 1, 3);
                    case 2:
                        return new PackedSingleBlockValues(valueCount, 2, 5);
                    case 3:
                        return new PackedSingleBlockValues(valueCount, 3, 7);
                    case 4:
                        return new PackedSingleBlockValues(valueCount, 4, 8);
                    case 5:
                        return new PackedSingleBlockValues(valueCount, 5, 9);
                    case 6:
                        return new PackedSingleBlockValues(valueCount, 6, 10);
                    case 7:
                        return new PackedSingleBlockValues(valueCount, 7, 11);
                    case 8:
                        return new PackedSingleBlockValues(valueCount, 8, 12);
                    case 9:
                        return new PackedSingleBlockValues(valueCount, 9, 13);
                    case 10:
                        return new PackedSingleBlockValues(valueCount, 10, 0);
                    case 12:
                        return new PackedSingleBlockValues(valueCount, 12, 1);
                    case 16:
                        return new PackedSingleBlockValues(valueCount, 16, 2);
                    case 21:
                        return new PackedSingleBlockValues(valueCount, 21, 4);
                    case 32:
                        return new PackedSingleBlockValues(valueCount, 32, 6);
                    // An unmatched width passes a message to
                    // OperationHelper.newIllegalArgumentException and returns null instead of an
                    // array.
                    default:
                        OperationHelper.newIllegalArgumentException("Unsupported number of bits per value: 32");
                        return null;
                }
            default:
                throw new AssertionError();
        }
    }
    
    
    /**
     * Calculates the number of blocks of <code>blockSize</code> values needed to hold
     * <code>size</code> values.
     *
     * @param blockSize the number of values in a single block
     * @param size the number of values
     * @return the number of blocks required
     */
    public static int b(int blockSize, long size) {
        // Ceiling division: size 10 with blockSize 4 gives 2 + 1 = 3 blocks, and size 8 gives
        // exactly 2. A blockSize of 0 throws ArithmeticException from the division.
        int numBlocks = (int) (size / blockSize) + (size % blockSize == 0 ? 0 : 1);
        // If the int cast overflowed, the block count times blockSize falls short of size. The
        // message then goes to OperationHelper.newIllegalArgumentException and 0 is returned.
        if (numBlocks * (long) blockSize < size) {
            OperationHelper.newIllegalArgumentException("size is too large for this block size");
            return 0;
        }
        return numBlocks;
    }
}
