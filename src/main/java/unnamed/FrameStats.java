package unnamed;

/**
 * What the tracker saw in one camera frame: how many points it followed and how far they moved
 * since the reference, in pixels. Both are null while there is no reference to track against.
 */
public final class FrameStats {
    public final Integer trackedCount;
    public final Double displacement;

    public FrameStats(Integer trackedCount, Double displacement) {
        this.trackedCount = trackedCount;
        this.displacement = displacement;
    }
}
