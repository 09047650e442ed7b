package unnamed;

/** A counter that a filter drops once it has run down to zero. */
public final class CountHolder {
    public int count;

    public CountHolder(int count) {
        this.count = count;
    }
}
