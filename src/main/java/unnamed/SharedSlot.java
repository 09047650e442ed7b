package unnamed;

import kotlinx.coroutines.Job;

public final class SharedSlot {
    public Job service;
    /**
     * volatile makes changes to bound visible across threads; service is not volatile.
     */
    public volatile boolean bound;
}
