package unnamed;

/** One entry of an EntryGroup, ordered by its id and its priority. */
public final class SourceEntry {
    public final long id;
    public final Integer priority;

    public SourceEntry(long id, Integer priority) {
        this.id = id;
        this.priority = priority;
    }
}
