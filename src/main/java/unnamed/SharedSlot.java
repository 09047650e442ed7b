package unnamed;

public final class SharedSlot {
    public CancellableJob2 service;
    /**
     * volatile makes changes to bound visible across threads; service is not volatile.
     */
    public volatile boolean bound;
}
