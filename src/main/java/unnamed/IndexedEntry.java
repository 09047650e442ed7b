/*
 * Pairs a fixed int index with a replaceable ByteSlice value.
 */
package unnamed;

public final class IndexedEntry {

    public final int index;

    public ByteSlice value;

    public IndexedEntry(ByteSlice value, int i) {
        this.index = i;
        this.value = value;
    }
}
