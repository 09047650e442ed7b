/*
 * Builds UTF-8 bytes in one growable ByteSlice. appendBuffer adds another slice's bytes after the
 * current length. encodeUtf8 writes from position 0 and sets the length to what it wrote, which
 * replaces anything appended before. Both grow the array through ensureCapacity first.
 */
package unnamed;

public final class Utf8BufferWriter {

    public final ByteSlice buffer = new ByteSlice();

    public final void appendBuffer(ByteSlice byteString) {
        byte[] input = byteString.data;
        int offset = byteString.offset;
        int length = byteString.length;
        // Grows to hold the old length plus the new bytes before arraycopy writes past the current
        // end.
        ensureCapacity(buffer.length + length);
        System.arraycopy(input, offset, buffer.data, buffer.length, length);
        buffer.length += length;
    }

    public final void encodeUtf8(char[] chars, int start, int end) {
        // end is used as a char count read from chars[start] onward. Each char needs at most 3
        // bytes and a surrogate pair needs 4 for two chars, so end * 3 bytes suffice;
        // multiplyExact throws ArithmeticException if that product overflows int.
        ensureCapacity(Math.multiplyExact(end, 3));

        int len = end + start;
        int i = start;
        int dex = 0;
        byte[] buf = buffer.data;

        while (i < len) {
            int ch = chars[i++];
            if (ch < 128) {
                buf[dex++] = (byte) ch;
            } else if (ch < 2048) {
                buf[dex++] = (byte) ((ch >> 6) | 192);
                buf[dex++] = (byte) ((ch & 63) | 128);
            } else if (ch < 55296 || ch > 57343) {
                buf[dex++] = (byte) ((ch >> 12) | 224);
                buf[dex++] = (byte) (((ch >> 6) & 63) | 128);
                buf[dex++] = (byte) ((ch & 63) | 128);
            } else if (ch >= 56320 || i >= len || chars[i] < 56320 || chars[i] > 57343) {
                // Unpaired surrogate: write U+FFFD.
                buf[dex++] = -17;
                buf[dex++] = -65;
                buf[dex++] = -67;
            } else {
                // Only a high surrogate followed by a low one reaches here. For example, 0xD83D
                // and 0xDE00 give 56742400 - 56613888 = 128512 = U+1F600, written as F0 9F 98 80;
                // the low surrogate is consumed by the increment.
                int code = ((ch << 10) + chars[i]) - 56613888;
                i += 1;
                buf[dex++] = (byte) ((code >> 18) | 240);
                buf[dex++] = (byte) (((code >> 12) & 63) | 128);
                buf[dex++] = (byte) (((code >> 6) & 63) | 128);
                buf[dex++] = (byte) ((code & 63) | 128);
            }
        }
        this.buffer.length = dex;
    }

    public final void ensureCapacity(int capacity) {
        // Replaces buffer.data with the array ArrayGrowth.grow returns for the requested capacity.
        buffer.data = ArrayGrowth.grow(capacity, buffer.data);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality and hashing both throw, so instances cannot be compared with equals or used as
        // map or set keys.
        throw new UnsupportedOperationException();
    }

    @Override
    public final int hashCode() {
        throw new UnsupportedOperationException();
    }
}
