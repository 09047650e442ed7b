package unnamed;

import java.util.ArrayList;

/** A run of history entries that the history screen shows on one card. */
public abstract class HistoryGroup {
    public final ArrayList entries = new ArrayList();
}
