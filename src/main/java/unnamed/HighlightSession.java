package unnamed;

/**
 * One DEFINITIONS session of a BoxOverlayView: the capture it was opened on and whether it ended.
 * Ending it reports the end once through onEnded.
 */
public final class HighlightSession {
    public final ey0 onEnded;
    public String screenshotPath;
    public long createdAtMs;
    public boolean ended;

    public HighlightSession(ey0 onEnded) {
        this.onEnded = onEnded;
    }

    public final void end() {
        if (this.ended) {
            return;
        }
        this.ended = true;
        ey0 callback = this.onEnded;
        if (callback != null) {
            callback.invoke();
        }
    }
}
