/*
 * Exposes the first length bytes of a backing array as a byte string: the constructor passes the
 * range to ByteString2.checkRange before storing length, byteAt bounds-checks every read, and
 * internalByteAt reads without a check.
 */
package unnamed;

public final class ByteArraySlice extends ArrayByteString {
    public final int length;

    public ByteArraySlice(byte[] bytes, int length) {
        super(bytes);
        ByteString2.checkRange(0, length, bytes.length);
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        int len = length;
        // One test covers both bounds. len - (i + 1) is negative when i >= len, and i is negative
        // when i < 0, so OR-ing them sets the sign bit in either case; e.g. len 4 and i 4 give -1.
        if ((len - (i + 1) | i) < 0) {
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(AdapterRegistry.prefixWithIndex(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(CommonHelpers.concatWithInts("Index > length: ", i, len, ", "));
        }
        return this.bytes[i];
    }

    @Override
    public final byte internalByteAt(int i) {
        return this.bytes[i];
    }

    @Override
    public final int getLength() {
        return this.length;
    }
}
