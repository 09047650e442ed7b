package unnamed;

import android.graphics.Rect;

// One detected text box and its detector score.
public final class ScoredBox {
    public final Rect bounds;
    public final float score;

    public ScoredBox(Rect bounds, float score) {
        this.bounds = bounds;
        this.score = score;
    }
}
