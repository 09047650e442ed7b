/*
 * Immutable value for one laid-out text group that keeps its content and lines, source and drawing
 * rectangles, orientation, alignment, angle and oriented size. copy builds a new group that swaps
 * in only selected fields, and equals and hashCode cover every field, comparing floats by their
 * bit patterns.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/** A laid-out group of text lines with its bounds, orientation and alignment. */
public final class LayoutGroup {

    /** The text of the group */
    public final String text;

    /** The lines of the group */
    public final List lines;

    /** Bounds of the group */
    public final Rect bounds;

    public final Orientation orientation;
    public final Alignment alignment;

    /**
     * Compared bitwise in equals and hashCode, so 0.0f and -0.0f make groups unequal while NaN
     * equals NaN.
     */
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;

    /** Bounds used when drawing the group */
    public final Rect drawBounds;

    public LayoutGroup(float angleDeg, float orientedWidth, float orientedHeight, Alignment alignment, Orientation orientation, Rect bounds, Rect drawBounds, String text, List lines) {
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.alignment = alignment;
        this.orientation = orientation;
        this.bounds = bounds;
        this.drawBounds = drawBounds;
        // Only text is null-checked here; other references are stored as given, though hashCode
        // later dereferences all of them.
        text.getClass();
        this.text = text;
        this.lines = lines;
    }

    /**
     * Each mask bit keeps the group's own value for one field when set and takes the argument when
     * clear: 1 for text, 2 for lines, 256 for drawBounds. Bounds, orientation, alignment, angle
     * and sizes always come from group. For example mask 257 keeps text and drawBounds and uses
     * the passed lines.
     */
    public static LayoutGroup copy(LayoutGroup group, String text, ArrayList lines, Rect drawBounds, int mask) {
        String newText = (mask & 1) != 0 ? group.text : text;
        List newLines = (mask & 2) != 0 ? group.lines : lines;
        Rect newBounds = group.bounds;
        Orientation newOrientation = group.orientation;
        Alignment newAlignment = group.alignment;
        float newAngleDeg = group.angleDeg;
        float newOrientedWidth = group.orientedWidth;
        float newOrientedHeight = group.orientedHeight;
        Rect newDrawBounds = (mask & 256) != 0 ? group.drawBounds : drawBounds;
        // A null group has already thrown when its fields were read above; these checks then
        // reject any null chosen value, such as null lines passed with bit 2 clear.
        group.getClass();
        newText.getClass();
        newLines.getClass();
        newBounds.getClass();
        newOrientation.getClass();
        newAlignment.getClass();
        newDrawBounds.getClass();
        return new LayoutGroup(newAngleDeg, newOrientedWidth, newOrientedHeight, newAlignment, newOrientation, newBounds, newDrawBounds, newText, newLines);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LayoutGroup)) {
            return false;
        } else {
            LayoutGroup that = (LayoutGroup) o;
            // Reference fields use ObjectEquality.areEqual, while the two enums are compared by
            // identity.
            if (!ObjectEquality.areEqual(this.text, that.text)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.lines, that.lines)) {
                return false;
            } else if (!ObjectEquality.areEqual(this.bounds, that.bounds)) {
                return false;
            } else if (this.orientation != that.orientation) {
                return false;
            } else if (this.alignment != that.alignment) {
                return false;
            } else if (Float.compare(this.angleDeg, that.angleDeg) != 0) {
                return false;
            } else if (Float.compare(this.orientedWidth, that.orientedWidth) != 0) {
                return false;
            } else if (Float.compare(this.orientedHeight, that.orientedHeight) != 0) {
                return false;
            } else {
                return ObjectEquality.areEqual(this.drawBounds, that.drawBounds);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds fields in the order equals checks them with the usual multiplier 31: the running
        // value starts as text's hash times 31, and each later hash is added then multiplied
        // again.
        int hash = this.lines.hashCode();
        int result = this.text.hashCode() * 31;
        result = (result + hash) * 31;
        hash = this.bounds.hashCode();
        result = (result + hash) * 31;
        hash = this.orientation.hashCode();
        result = (result + hash) * 31;
        hash = this.alignment.hashCode();
        result = (result + hash) * 31;
        int angleDeg = Float.floatToIntBits(this.angleDeg);
        result = (result + angleDeg) * 31;
        angleDeg = Float.floatToIntBits(this.orientedWidth);
        result = (result + angleDeg) * 31;
        angleDeg = Float.floatToIntBits(this.orientedHeight);
        result = (result + angleDeg) * 31;
        // drawBounds is added last without a further multiply, closing the polynomial.
        hash = this.drawBounds.hashCode();
        return result + hash;
    }

    @Override
    public final String toString() {
        return "LayoutGroup(text=" + this.text + ", lines=" + this.lines + ", bounds=" + this.bounds + ", orientation=" + this.orientation + ", alignment=" + this.alignment + ", angleDeg=" + this.angleDeg + ", orientedWidth=" + this.orientedWidth + ", orientedHeight=" + this.orientedHeight + ", drawBounds=" + this.drawBounds + ")";
    }
}
