package unnamed;

/**
 * One point of a transition set: the spans that start at key and the spans that end there, three
 * ints each. Points sort by key.
 */
public final class SlotEntry implements Comparable<SlotEntry> {
    public int key;
    public final TypedHolder ends = new TypedHolder(5, (byte) 0);
    public final TypedHolder starts = new TypedHolder(5, (byte) 0);

    public final TypedHolder getPrimary() {
        return ends;
    }

    public final TypedHolder getSecondary() {
        return starts;
    }

    @Override
    public final int compareTo(SlotEntry other) {
        return key - other.key;
    }
}
