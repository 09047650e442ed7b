package unnamed;

/**
 * The track one region is bound to; sibling is set when the track was already claimed this pass.
 */
public final class TrackMatch {
    public final boolean sibling;
    public final PanelLayout track;

    public TrackMatch(boolean sibling, PanelLayout track) {
        this.sibling = sibling;
        this.track = track;
    }
}
