/*
 * Pairs a WordEntry2 source with a boxed Integer index, which may be null.
 */
package unnamed;

public final class TypedIndex {
    public final WordEntry2 source;
    public final Integer index;

    public TypedIndex(WordEntry2 sourceRange, Integer index) {
        this.source = sourceRange;
        this.index = index;
    }
}
