/*
 * Discards every byte written to it but still checks arguments. The array writes reject a null
 * array, and the offset form also rejects an offset..offset+length range outside the array. The
 * single-byte write does nothing.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        bytes.getClass();
        Preconditions2.checkRange(offset, offset + length, bytes.length);
    }

    @Override
    public final void write(byte[] bytes) {
        bytes.getClass();
    }

    @Override
    public final void write(int b) {
    }
}
