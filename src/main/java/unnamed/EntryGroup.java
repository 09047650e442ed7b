package unnamed;

import java.util.List;

/** A group of source entries, ordered by its entries' ids and priorities. */
public final class EntryGroup {
    public final List<SourceEntry> entries;

    public EntryGroup(List<SourceEntry> entries) {
        this.entries = entries;
    }
}
