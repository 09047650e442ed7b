package unnamed;

/**
 * Sort keys of the line clusterer: the value an int array holds for a line's index. Kind 0 reads
 * the lines' inline starts, kind 1 their block starts.
 */
public final class ArrayComparator implements ClickAction2 {
    public final int kind;
    public final int[] values;

    public ArrayComparator(int kind, int[] values) {
        this.kind = kind;
        this.values = values;
    }

    @Override
    public final Object transform(Object obj) {
        return Integer.valueOf(this.values[((Number) obj).intValue()]);
    }
}
