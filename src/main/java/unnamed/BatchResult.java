package unnamed;

import java.util.ArrayList;

/** A time segment and its items. */
public final class BatchResult {
    public final TimeSegment source;
    /**
     * Holds the passed list itself, not a copy, so later changes to that list show here.
     */
    public final ArrayList items;

    public BatchResult(TimeSegment source, ArrayList items) {
        this.source = source;
        this.items = items;
    }
}
