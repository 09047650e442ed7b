package unnamed;

/**
 * What a wait for a fresh screen frame keeps: the timestamp of the frame it must see passed
 * (Long.MIN_VALUE while none is recorded), and whether a newer frame has come since. latched is
 * only ever set, never cleared.
 */
public final class FrameState2 {
    public long lastFrameTime = Long.MIN_VALUE;
    public boolean latched;
}
