/*
 * Wraps a byte array as a ByteString2 and compares instances by content. It stores the given array
 * itself and reads from it directly for size, byteAt and equals.
 */
package unnamed;

// ByteString backed by a byte array.
public class ArrayByteString extends ByteString2 {

    public final byte[] bytes;

    public ArrayByteString(byte[] bytes) {
        // hash starts at 0; equals treats 0 as unknown.
        hash = 0;
        if (bytes == null) {
            throw null;
        }
        this.bytes = bytes;
    }

    @Override
    public byte byteAtUnchecked(int index) {
        return bytes[index];
    }

    @Override
    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public int size() {
        return bytes.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ByteString2) || size() != ((ByteString2) obj).size()) return false;
        if (size() == 0) return true;
        // Other ByteString2 kinds decide equality themselves.
        if (!(obj instanceof ArrayByteString)) return obj.equals(this);
        ArrayByteString d = (ArrayByteString) obj;
        int h = this.hash, eh = d.hash;
        // Two known, different hashes prove inequality without scanning.
        if (h != 0 && eh != 0 && h != eh) return false;
        int n = this.size();
        if (n > d.size()) throw new IllegalArgumentException("Length too large: " + n + size());
        if (n > d.size()) {
            Errors.fail(Outlines.rangeMessage("Ran off end of other: 0, ", n, d.size(), ", "));
            return false;
        }
        byte[] db = d.bytes;
        // The first differing byte returns false.
        for (int i = 0, j = 0; i < n; i++, j++) {
            if (bytes[i] != db[j]) return false;
        }
        return true;
    }
}
