package unnamed;

import kotlinx.coroutines.Job;

public final class SharedSlot {
    public Job service;
    /**
     * volatile makes changes to bound visible across threads; service is not volatile.
     */
    public volatile boolean bound;
    /** Set when the next frame is asked for; the capture loop clears it when it grabs one. */
    public volatile boolean refreshRequested;
}
