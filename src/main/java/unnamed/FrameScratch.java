package unnamed;

/**
 * Pixel rows the change gate reuses from frame to frame; they only ever grow.
 */
public final class FrameScratch {
    public int[] current = new int[0];
    public int[] reference = new int[0];

    public final void ensure(int size) {
        if (this.current.length < size) {
            this.current = new int[size];
            this.reference = new int[size];
        }
    }
}
