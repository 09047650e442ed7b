/*
 * Layout and gesture state for a panel anchored near a word. layout copies the bounds, takes the
 * anchor point from CornerMath.anchorPoint and derives a per-item size. begin records a press and
 * the cutout rectangle. getHitBounds grows that cutout by multiples of size, on the sides chosen
 * by the vertical flag. isNearTarget tests a freshly computed anchor against the stored target.
 */
package unnamed;

public final class PanelLayout {
    public long downTime;
    public boolean longPress;
    public int pointerCount;
    public final android.graphics.Rect hitRect = new android.graphics.Rect();
    public final TaskQueue2 history = new TaskQueue2();
    public long lastTime;
    public long lastMoveTime;
    public long lastUpTime;
    public int anchorX, anchorY;
    public int size;
    public boolean dirty;

    public int targetX, targetY;
    public int tolerance;
    public android.graphics.Rect bounds;
    public boolean vertical;
    public long timestamp;
    /**
     * Read by the selector-24 branch of BackgroundTask2 to build its debug text.
     */
    public String label = "";
    public String tag = null;

    public boolean horizontalLock;
    public long startTime;
    public long timeout;

    public PanelLayout(android.graphics.Rect bounds, Orientation orientation, boolean onTop,
                     int itemCount, long timestamp, float wordRightPx, float wordBottomPx,
                     float matchTolerancePx) {
        this.timestamp = timestamp;
        // Copies the rectangle so later changes to the caller's Rect do not alter this panel.
        // layout then copies it again and derives every other field.
        this.bounds = new android.graphics.Rect(bounds);
        layout(bounds, orientation, onTop, itemCount, wordRightPx, wordBottomPx, matchTolerancePx);
    }

    public String debugText = "";

    public boolean isNearTarget(android.graphics.Rect bounds, Orientation orientation, boolean onTop,
                                float wordRightPx, float wordBottomPx, float matchTolerancePx) {
        Pair2 anchor = CornerMath.anchorPoint(bounds, orientation, onTop,
                wordRightPx, wordBottomPx, matchTolerancePx);
        int tx = ((Number) anchor.first).intValue();
        int ty = ((Number) anchor.second).intValue();
        // Both axes must be within tolerance, inclusive; a difference exactly equal to tolerance
        // still counts as near.
        return Math.abs(tx - targetX) <= tolerance
                && Math.abs(ty - targetY) <= tolerance;
    }

    public void layout(android.graphics.Rect bounds, Orientation orientation, boolean onTop,
                        int itemCount, float wordRightPx, float wordBottomPx,
                        float matchTolerancePx) {
        this.bounds = new android.graphics.Rect(bounds);
        this.vertical = orientation == Orientation.VERTICAL;
        Pair2 anchor = CornerMath.anchorPoint(bounds, orientation, onTop,
                wordRightPx, wordBottomPx, matchTolerancePx);
        this.anchorX = ((Number) anchor.first).intValue();
        this.anchorY = ((Number) anchor.second).intValue();
        // Clamps the item count to at least 1 so the division below can never be by zero.
        int n = Math.max(1, itemCount);
        // An explicit extent is used only when the first float is set and the extent is positive.
        int sz = (wordRightPx != 0.0f && matchTolerancePx > 0.0f)
                ? (int) (matchTolerancePx / n)
                : (vertical ? bounds.width() / n : bounds.height() / n);
        // For example, vertical bounds 300 wide with 3 items give size 100. With wordRightPx 5 and
        // matchTolerancePx 90, 3 items give 30. The size is never below 1.
        this.size = Math.max(1, sz);
    }

    public void begin(long downTime, boolean longPress, android.graphics.Rect cutout) {
        // Marks the panel dirty and starts a single-pointer gesture. The cutout is copied into
        // hitRect rather than kept by reference.
        this.dirty = true;
        this.downTime = downTime;
        this.longPress = longPress;
        this.pointerCount = 1;
        hitRect.set(cutout);
    }

    public android.graphics.Rect getHitBounds() {
        int sz = size;
        // Works on a copy, so hitRect itself is never grown.
        android.graphics.Rect h = new android.graphics.Rect(hitRect);
        int pad = sz / 4;
        // For example, size 40 gives pad 10. Vertical grows left and bottom by 80 and top and
        // right by 10. Horizontal grows right by 80, bottom by 60, and left and top by 10.
        if (vertical) {
            h.left -= sz * 2;
            h.right += pad;
            h.top -= pad;
            h.bottom += sz * 2;
        } else {
            h.left -= pad;
            h.right += sz * 2;
            h.top -= pad;
            h.bottom += sz + sz / 2;
        }
        return h;
    }
}
