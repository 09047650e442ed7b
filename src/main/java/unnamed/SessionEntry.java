package unnamed;

/** A session, an index within it and the entry's payload. */
public final class SessionEntry {
    public final FeatureApiCall session;

    public final int index;

    public final EntryPayload payload;

    /**
     * None of the three values is null-checked, and index is stored without a range check.
     */
    public SessionEntry(FeatureApiCall session, int index, EntryPayload payload) {
        this.session = session;
        this.index = index;
        this.payload = payload;
    }
}
