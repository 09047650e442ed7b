package unnamed;

/**
 * One lane of TrafficLanesView: its offset in dp below the lanes' top, the length of one cycle, and
 * its direction.
 */
public final class Lane {
    public final float scale;
    public final long durationMs;
    public final boolean reversed;

    public Lane(float scale, long durationMs, boolean reversed) {
        this.scale = scale;
        this.durationMs = durationMs;
        this.reversed = reversed;
    }
}
