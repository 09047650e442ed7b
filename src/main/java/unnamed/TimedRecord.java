/*
 * Abstract base giving subclasses a mutable timestamp that is zero until set.
 */
package unnamed;

public abstract class TimedRecord {
    public long timestamp;

    public TimedRecord() {
    }
}
