/*
 * Supplies the next ErrorInfo2 item and schedules a CooldownState at a given time.
 */
package unnamed;

public interface PlaybackSource {
    ErrorInfo2 nextItem();

    void schedule(CooldownState state, long time);
}
