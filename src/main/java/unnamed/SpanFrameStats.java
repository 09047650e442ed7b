package unnamed;

/**
 * What the change gate found comparing a frame with its reference over the text regions: the
 * regions compared, the pixels compared and the pixels whose binarized value differs.
 */
public final class SpanFrameStats {
    public final int regions;
    public final int total;
    public final int changed;

    public SpanFrameStats(int regions, int total, int changed) {
        this.regions = regions;
        this.total = total;
        this.changed = changed;
    }
}
