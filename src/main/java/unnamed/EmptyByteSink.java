/*
 * Implements fillBlocks as a no-op that leaves the given block arrays untouched.
 */
package unnamed;

public final class EmptyByteSink extends BlockBuffer {
    @Override
    public final void fillBlocks(byte[][] bArr, int i) {
    }
}
