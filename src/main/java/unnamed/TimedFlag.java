/*
 * An immutable pair of a boolean flag and the timestamp stored with it.
 */
package unnamed;

public final class TimedFlag {
    public final long timestamp;
    public final boolean enabled;

    public TimedFlag(long timestamp, boolean enabled) {
        this.timestamp = timestamp;
        this.enabled = enabled;
    }
}
