/*
 * BaseState with a mutable timestamp added.
 */
package unnamed;

public final class TimestampedState extends BaseState {
    public long timestamp;
}
