package unnamed;

/**
 * The line the pointer dwells on and the range of it under the pointer, as taken when a dwell
 * lookup starts.
 */
public final class DwellSnapshot {
    public final TextLine key;
    public final TextRange range;

    public DwellSnapshot(TextLine key, TextRange range) {
        key.getClass();
        range.getClass();
        this.key = key;
        this.range = range;
    }
}
