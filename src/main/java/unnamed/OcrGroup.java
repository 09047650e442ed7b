/*
 * One recognized OCR text block: its text, bounds, orientation, alignment, line boxes, rotation
 * angle, oriented width and height, and the rectangle it is drawn in. The constructor derives
 * segments from lines through OcrSegment.ofLines. equals, hashCode and toString cover every field
 * except segments.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class OcrGroup {
    public final String text;
    public final Rect bounds;
    public final Orientation orientation;
    public final Alignment2 alignment;
    public final List<LineBox> lines;
    /** lines, as the segments OcrResult flattens. */
    public final List<OcrSegment> segments;
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;
    public final Rect drawBounds;

    /**
     * The argument order differs from the field order: the three floats come first, and alignment
     * comes before orientation. text, bounds, orientation, alignment and drawBounds are
     * null-checked; lines is not checked here.
     */
    public OcrGroup(float angleDeg, float orientedWidth, float orientedHeight, Alignment2 alignment, Orientation orientation, Rect bounds, Rect drawBounds, String text, List lines) {
        text.getClass();
        bounds.getClass();
        orientation.getClass();
        alignment.getClass();
        drawBounds.getClass();
        this.text = text;
        this.bounds = bounds;
        this.orientation = orientation;
        this.alignment = alignment;
        this.lines = lines;
        this.segments = OcrSegment.ofLines(lines);
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.drawBounds = drawBounds;
    }

    /**
     * Returns the same rectangle as getSourceBounds; the separate bounds field is not returned by
     * either method.
     */
    public final Rect getDrawBounds() {
        return this.drawBounds;
    }

    /** The overlay pipeline reads drawBounds as sourceBounds. */
    public final Rect getSourceBounds() {
        return this.drawBounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OcrGroup)) return false;
        OcrGroup other = (OcrGroup) obj;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        return tb1.a(this.text, other.text) && tb1.a(this.bounds, other.bounds) && this.orientation == other.orientation && this.alignment == other.alignment && this.lines.equals(other.lines) && Float.compare(this.angleDeg, other.angleDeg) == 0 && Float.compare(this.orientedWidth, other.orientedWidth) == 0 && Float.compare(this.orientedHeight, other.orientedHeight) == 0 && tb1.a(this.drawBounds, other.drawBounds);
    }

    @Override
    public final int hashCode() {
        // The 31-multiplier chain runs in field order: text, bounds, orientation, alignment,
        // lines, angleDeg, orientedWidth, orientedHeight, with drawBounds added last.
        return this.drawBounds.hashCode() + CommonHelpers.hashFloat(this.orientedHeight, CommonHelpers.hashFloat(this.orientedWidth, CommonHelpers.hashFloat(this.angleDeg, SessionStateNames.combineListHash((this.alignment.hashCode() + ((this.orientation.hashCode() + ((this.bounds.hashCode() + (this.text.hashCode() * 31)) * 31)) * 31)) * 31, 31, this.lines), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "OcrGroup(text=" + this.text + ", bounds=" + this.bounds + ", orientation=" + this.orientation + ", alignment=" + this.alignment + ", lines=" + this.lines + ", angleDeg=" + this.angleDeg + ", orientedWidth=" + this.orientedWidth + ", orientedHeight=" + this.orientedHeight + ", drawBounds=" + this.drawBounds + ")";
    }

    /** The camera overlay reads the group's lines as its segments. */
    public final List<LineBox> getSegments() {
        // Returns the lines list itself, not the segments field built in the constructor.
        return this.lines;
    }
}
