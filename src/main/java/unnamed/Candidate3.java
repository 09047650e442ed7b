package unnamed;

import android.graphics.Rect;

/**
 * One block of text to show: its text, bounds, line count, writing direction, alignment and
 * rotation, whether it matched a box already shown (merged), the bounds it is drawn in and the
 * index of the OCR group it came from (key).
 */
public final class Candidate3 {
    public final String text;
    public final Rect bounds;
    public final int lineCount;
    public final int size;
    public final Orientation orientation;
    public final Alignment2 alignment;
    public final boolean merged;
    public final boolean similarSource;
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;
    public final Rect drawBounds;
    public final Integer key;

    public Candidate3(String text, Rect bounds, int lineCount, Orientation orientation, Alignment2 alignment, boolean merged, float angleDeg, float orientedWidth, float orientedHeight, Rect drawBounds, Integer key) {
        this.text = text;
        this.bounds = bounds;
        this.lineCount = lineCount;
        this.size = lineCount;
        this.orientation = orientation;
        this.alignment = alignment;
        this.merged = merged;
        this.similarSource = merged;
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.drawBounds = drawBounds;
        this.key = key;
    }

    // The defaults constructor: bit 5 of mask leaves merged false, bits 6 to 8 leave the rotation at 0.
    public Candidate3(String text, Rect bounds, int lineCount, Orientation orientation, Alignment2 alignment, boolean merged, float angleDeg, float orientedWidth, float orientedHeight, Rect drawBounds, Integer key, int mask) {
        this(text, bounds, lineCount, orientation, alignment, (mask & 32) != 0 ? false : merged, (mask & 64) != 0 ? 0.0f : angleDeg, (mask & 128) != 0 ? 0.0f : orientedWidth, (mask & 256) != 0 ? 0.0f : orientedHeight, drawBounds, key);
    }
}
