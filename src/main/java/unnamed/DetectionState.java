package unnamed;

import android.graphics.Rect;

/**
 * What DetectionTracker keeps per detection id: the box, its sampled row sums, how many frames in
 * a row it stayed quiet, when it last changed and whether it has been confirmed.
 */
public final class DetectionState {
    public Rect rect;
    public int[] rows;
    public int streak;
    public long lastSeenMs;
    public boolean confirmed;
}
