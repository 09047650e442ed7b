/*
 * Subclasses fill block arrays; newBuffer hands out a fresh 0x8000-byte (32768) array on each
 * call.
 */
package unnamed;

public abstract class BlockBuffer {
    public byte[] newBuffer() {
        return new byte[0x8000];
    }

    public abstract void fillBlocks(byte[][] blocks, int count);
}
