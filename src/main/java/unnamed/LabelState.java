package unnamed;

/**
 * A label waiting to be placed on the pills of a highlight: the highlight it belongs to, the work
 * to run first (flusher), the label's range and the scale it was measured at.
 */
public final class LabelState {
    public final LabelHighlightController highlight;
    public final PendingWork flusher;
    public LabelRange pending;
    public final float scale;

    public LabelState(LabelHighlightController highlight, PendingWork flusher, float scale) {
        this.highlight = highlight;
        this.flusher = flusher;
        this.scale = scale;
    }
}
