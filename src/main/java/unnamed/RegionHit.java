package unnamed;

import android.graphics.Rect;

/**
 * A screen area where near-duplicate sentences were seen, and how often.
 */
public final class RegionHit {
    public final Rect bounds;
    public int count;

    public RegionHit(Rect bounds) {
        this.bounds = bounds;
    }
}
