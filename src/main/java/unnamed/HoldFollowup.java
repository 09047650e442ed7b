package unnamed;

/**
 * Why a held track was released: the same text seen again, or held long enough.
 */
public final class HoldFollowup implements DispatchReason {
    public final PanelLayout track;
    public final boolean timeReady;
    public final int holdDelta;

    public HoldFollowup(PanelLayout track, boolean timeReady, int holdDelta) {
        this.track = track;
        this.timeReady = timeReady;
        this.holdDelta = holdDelta;
    }

    @Override
    public final Object a() {
        return (this.timeReady ? "cap1 time n=" : "cap1 agree n=") + this.track.pointerCount + " \u0394=" + this.holdDelta;
    }
}
