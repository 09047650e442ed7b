/*
 * Holds one line of text together with its bounding Rect, group index, element and symbol lists,
 * orientation, confidence, angle, oriented width and height, and a text start offset, all as final
 * fields. equals and hashCode both cover every field, and the float fields are compared with
 * Float.compare. copy builds a new instance that shares the original's Rect and lists and changes
 * at most the two int fields chosen by a bit mask.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class LineBox {
    public final String text;
    public final Rect bounds;
    public final int groupIndex;
    public final List<LineElement> elements;
    public final List<CharBox> symbols;
    public final Orientation orientation;
    public final float confidence;
    public final float angleDeg;
    public final float orientedWidth;
    public final float orientedHeight;
    public final int textStart;

    /**
     * The raw List arguments and the Rect are stored by reference, not copied, so anything the
     * caller later changes in them shows up in this box and in every copy made from it.
     */
    public LineBox(String text, Rect bounds, int groupIndex, List elements, List symbols, Orientation orientation, float confidence, float angleDeg, float orientedWidth, float orientedHeight, int textStart) {
        this.text = text;
        this.bounds = bounds;
        this.groupIndex = groupIndex;
        this.elements = elements;
        this.symbols = symbols;
        this.orientation = orientation;
        this.confidence = confidence;
        this.angleDeg = angleDeg;
        this.orientedWidth = orientedWidth;
        this.orientedHeight = orientedHeight;
        this.textStart = textStart;
    }

    // Copies lineBox, replacing groupIndex and textStart unless their bit (4, 1024) is set in mask.
    public static LineBox copy(LineBox lineBox, int groupIndex, int textStart, int mask) {
        String text = lineBox.text;
        Rect bounds = lineBox.bounds;
        // Mask bits choose which argument is ignored. Mask 0 takes both new values, mask 4 keeps
        // the old groupIndex, mask 1024 keeps the old textStart, and mask 1028 keeps both.
        int newGroupIndex = (mask & 4) != 0 ? lineBox.groupIndex : groupIndex;
        // Bounds, elements and symbols are passed on by reference, so the copy and the original
        // share them.
        List elements = lineBox.elements;
        List symbols = lineBox.symbols;
        Orientation orientation = lineBox.orientation;
        float confidence = lineBox.confidence;
        float angleDeg = lineBox.angleDeg;
        float orientedWidth = lineBox.orientedWidth;
        float orientedHeight = lineBox.orientedHeight;
        int newTextStart = (mask & 1024) != 0 ? lineBox.textStart : textStart;
        return new LineBox(text, bounds, newGroupIndex, elements, symbols, orientation, confidence, angleDeg, orientedWidth, orientedHeight, newTextStart);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LineBox)) {
            return false;
        }
        LineBox lineBox = (LineBox) other;
        // text and bounds are compared in a null-aware way, but elements and symbols are
        // dereferenced directly, so both must be non-null. Float.compare treats NaN as equal to
        // NaN and tells 0.0 apart from -0.0, which == does not.
        return Intrinsics.areEqual(this.text, lineBox.text) && Intrinsics.areEqual(this.bounds, lineBox.bounds) && this.groupIndex == lineBox.groupIndex && this.elements.equals(lineBox.elements) && this.symbols.equals(lineBox.symbols) && this.orientation == lineBox.orientation && Float.compare(this.confidence, lineBox.confidence) == 0 && Float.compare(this.angleDeg, lineBox.angleDeg) == 0 && Float.compare(this.orientedWidth, lineBox.orientedWidth) == 0 && Float.compare(this.orientedHeight, lineBox.orientedHeight) == 0 && this.textStart == lineBox.textStart;
    }

    public final int hashCode() {
        // The same fields as equals are folded in the same order, with text first and textStart
        // added last, so equal boxes always hash alike. text and orientation are dereferenced here
        // and so must be non-null.
        return Integer.hashCode(this.textStart) + CommonHelpers.hashFloat(this.orientedHeight, CommonHelpers.hashFloat(this.orientedWidth, CommonHelpers.hashFloat(this.angleDeg, CommonHelpers.hashFloat(this.confidence, (this.orientation.hashCode() + FormatUtils.hashObject(FormatUtils.hashObject(CommonHelpers.hashInt(this.groupIndex, (this.bounds.hashCode() + (this.text.hashCode() * 31)) * 31, 31), 31, this.elements), 31, this.symbols)) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LineBox(text=");
        sb.append(this.text);
        sb.append(", bounds=");
        sb.append(this.bounds);
        sb.append(", groupIndex=");
        sb.append(this.groupIndex);
        sb.append(", elements=");
        sb.append(this.elements);
        sb.append(", symbols=");
        sb.append(this.symbols);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", confidence=");
        sb.append(this.confidence);
        sb.append(", angleDeg=");
        sb.append(this.angleDeg);
        sb.append(", orientedWidth=");
        sb.append(this.orientedWidth);
        sb.append(", orientedHeight=");
        sb.append(this.orientedHeight);
        sb.append(", textStart=");
        // Closes the text with textStart followed by ")".
        return CommonHelpers.appendIntAndString(sb, this.textStart, ")");
    }
}
