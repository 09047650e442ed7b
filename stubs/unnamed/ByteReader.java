// Stands in for the reader of a length-prefixed string in a little-endian buffer (TaggedMultiHolder.readPooledString):
// the prefix is a 32-bit int, read with ByteBuffer.getInt.
package unnamed;

import java.nio.ByteBuffer;

public final class ByteReader {
    public static int readLength(ByteBuffer buffer) {
        return buffer.getInt();
    }
}
