/*
 * Value describing one recognized piece of text. It holds the string, pixel bounds, line count,
 * orientation, alignment, the TextBox it replaces, its OcrGroup, and an angle with oriented width
 * and height. A shortcut constructor fills everything except the bounds with neutral values, and
 * getters expose some fields under other names.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Recognized text region with its bounds, line layout and orientation.
 */
public final class TextRegion {
    public final String text;
    public final Rect bounds;
    public final int lineCount;
    public final Orientation orientation;
    public final Alignment alignment;
    public final TextBox replacesBox;
    public final OcrGroup group;
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;

    /**
     * Stores every argument as given, with no checks. bounds is the caller's mutable Rect itself,
     * not a copy.
     */
    public TextRegion(String text, Rect bounds, int lineCount, Orientation orientation, Alignment alignment, TextBox replacesBox, OcrGroup group, float angleDeg, float orientedWidth, float orientedHeight) {
        this.text = text;
        this.bounds = bounds;
        this.lineCount = lineCount;
        this.orientation = orientation;
        this.alignment = alignment;
        this.replacesBox = replacesBox;
        this.group = group;
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
    }

    /** A region known by its bounds alone, as the change gate compares frames over it. */
    public TextRegion(Rect bounds) {
        // Text is empty, lineCount and the three floats are 0, orientation is HORIZONTAL,
        // alignment is LEFT, and replacesBox and group are null.
        this("", bounds, 0, Orientation.HORIZONTAL, Alignment.LEFT, null, null, 0.0f, 0.0f, 0.0f);
    }

    /**
     * Null for regions built from bounds alone.
     */
    public final TextBox getReplacesBox() { return replacesBox; }

    // The overlay pipeline reads group as layout, and angleDeg, orientedWidth and orientedHeight as
    // rotationX, rotationY and rotationZ.
    public final OcrGroup getLayout() { return group; }

    public final float getRotationX() { return angleDeg; }

    public final float getRotationY() { return orientedWidth; }

    public final float getRotationZ() { return orientedHeight; }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextRegion)) return false;
        TextRegion that = (TextRegion) other;
        // Floats are compared with Float.compare, so NaN equals NaN and 0.0f differs from -0.0f.
        // This keeps equals consistent with Float.hashCode below.
        return tb1.a(this.text, that.text)
            && tb1.a(this.bounds, that.bounds)
            && this.lineCount == that.lineCount
            && this.orientation == that.orientation
            && this.alignment == that.alignment
            && tb1.a(this.replacesBox, that.replacesBox)
            && tb1.a(this.group, that.group)
            && Float.compare(this.angleDeg, that.angleDeg) == 0
            && Float.compare(this.orientedWidth, that.orientedWidth) == 0
            && Float.compare(this.orientedHeight, that.orientedHeight) == 0;
    }

    @Override
    public final int hashCode() {
        // text, bounds, orientation and alignment are dereferenced directly and must be non-null.
        // Only replacesBox and group may be null, and each then contributes 0.
        int result = this.text.hashCode();
        result = (result * 31) + this.bounds.hashCode();
        result = (result * 31) + this.lineCount;
        result = (result * 31) + this.orientation.hashCode();
        result = (result * 31) + this.alignment.hashCode();
        result = (result * 31) + (this.replacesBox == null ? 0 : this.replacesBox.hashCode());
        result = (result * 31) + (this.group == null ? 0 : this.group.hashCode());
        result = (result * 31) + Float.hashCode(this.angleDeg);
        result = (result * 31) + Float.hashCode(this.orientedWidth);
        result = (result * 31) + Float.hashCode(this.orientedHeight);
        return result;
    }

    @Override
    public final String toString() {
        // The printed prefix is Region, not the class name.
        return "Region(text=" + this.text + ", bounds=" + this.bounds + ", lineCount=" + this.lineCount + ", orientation=" + this.orientation + ", alignment=" + this.alignment + ", replacesBox=" + this.replacesBox + ", group=" + this.group + ", angleDeg=" + this.angleDeg + ", orientedWidth=" + this.orientedWidth + ", orientedHeight=" + this.orientedHeight + ")";
    }
}
