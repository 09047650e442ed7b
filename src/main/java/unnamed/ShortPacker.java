/*
 * Static helpers that write a long's bytes through a lookup table and raise a positional parse
 * error.
 */
package unnamed;

public abstract class ShortPacker {
    /**
     * Reads the long's bytes from position 7-startOffset down to 8-length, most significant first,
     * and writes two output bytes per table entry, high then low; startOffset 0 with length 8
     * writes 16 bytes starting at startIndex, and nothing is written when 8-length exceeds
     * 7-startOffset.
     */
    public static final void packBytes(long j, int startIndex, int startOffset, int length, byte[] output) {
        int shift = 7 - startOffset;
        int endIndex = 8 - length;
        if (endIndex <= shift) {
            while (true) {
                int lookupIndex = (int) ((j >> (shift << 3)) & 255);
                int value = HexTable.byteToChars[lookupIndex];
                int outputIndex = startIndex + 1;
                output[startIndex] = (byte) (value >> 8);
                startIndex = outputIndex + 1;
                output[outputIndex] = (byte) value;
                if (shift != endIndex) {
                    shift--;
                } else {
                    return;
                }
            }
        }
    }

    public static final void throwExpectedAt(int index, String input, String expected) {
        // Always throws; charAt itself throws StringIndexOutOfBoundsException if index lies
        // outside input.
        throw new IllegalArgumentException(CommonHelpers.buildLabeledString("Expected ", index, expected, " at index ", ", but was '").append(input.charAt(index)).append('\'').toString());
    }
}
