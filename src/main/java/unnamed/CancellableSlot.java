/*
 * Pairs a job with a volatile cancelled flag that is visible across threads.
 */
package unnamed;

public final class CancellableSlot {
    public volatile boolean cancelled;
    public CancellableJob2 job;
}
