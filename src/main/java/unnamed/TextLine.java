package unnamed;

import java.util.List;

/**
 * One recognised line: its text, box, writing direction, mean confidence (-1 when unknown) and the
 * spans (word groups) it is made of.
 */
public final class TextLine {
    public final String text;
    public final OcrBox box;
    public final Orientation orientation;
    public final float confidence;
    public final List spans;
    /**
     * The spans again, as the words of the line.
     */
    public final List words;
    public final ScanMode scanMode;
    public final boolean indeterminate;
    /**
     * The box's bounds and angle, the character boxes (spans) and the line's length along its
     * direction, under the names the layout code reads them.
     */
    public final android.graphics.Rect bounds;
    public final float rotation;
    public final List chars;
    public final float length;
    public final float thickness;
    /** confidence under the name CandidateFilter reads it. */
    public final float ratio;
    /** indeterminate under the name CandidateFilter reads it. */
    public final boolean allowCjk;

    public TextLine(String text, OcrBox box, Orientation orientation, float confidence, List spans, ScanMode scanMode, boolean indeterminate) {
        text.getClass();
        box.getClass();
        orientation.getClass();
        spans.getClass();
        scanMode.getClass();
        this.text = text;
        this.box = box;
        this.orientation = orientation;
        this.confidence = confidence;
        this.ratio = confidence;
        this.spans = spans;
        this.words = spans;
        this.scanMode = scanMode;
        this.indeterminate = indeterminate;
        this.allowCjk = indeterminate;
        this.bounds = box.bounds;
        this.rotation = box.angleDeg;
        this.chars = spans;
        this.length = orientation == Orientation.VERTICAL ? box.orientedHeight : box.orientedWidth;
        this.thickness = orientation == Orientation.VERTICAL ? box.orientedWidth : box.orientedHeight;
    }

    public TextLine(String text, OcrBox box, Orientation orientation, float confidence, List spans) {
        this(text, box, orientation, confidence, spans, ScanMode.LINE, false);
    }

    /** For a line shown by a box overlay: the index and text of the group it belongs to (-1 and null otherwise). */
    public int groupIndex = -1;
    public String groupText;

    /**
     * A line as a box overlay shows it: its text and bounds, its group, its character boxes, its
     * direction, angle and oriented size (zero for an upright line). Its confidence is unknown.
     */
    public TextLine(String text, android.graphics.Rect bounds, int groupIndex, String groupText, List chars, Orientation orientation, float angleDeg, float orientedWidth, float orientedHeight) {
        this(text, new OcrBox(bounds, orientedWidth, orientedHeight, angleDeg, false), orientation, -1.0f, chars);
        this.groupIndex = groupIndex;
        this.groupText = groupText;
    }

    /**
     * Copy with the given parts replaced; bits of mask keep the line's own text (1), box (2) and
     * orientation (4).
     */
    public static TextLine copy(TextLine line, String text, OcrBox box, Orientation orientation, int mask) {
        return new TextLine((mask & 1) != 0 ? line.text : text, (mask & 2) != 0 ? line.box : box, (mask & 4) != 0 ? line.orientation : orientation, line.confidence, line.spans, line.scanMode, line.indeterminate);
    }

    /**
     * Copy with new text and spans, as CandidateFilter calls it; bit 1 of mask keeps the line's own
     * box, and orientation, confidence, scan mode and flag are kept.
     */
    public static TextLine copy$default(TextLine line, String text, OcrBox box, List spans, int mask) {
        return new TextLine(text, (mask & 2) != 0 ? line.box : box, line.orientation, line.confidence, spans, line.scanMode, line.indeterminate);
    }

    /**
     * The line moved to other bounds; its oriented size and angle stay.
     */
    public static TextLine withBounds(TextLine line, android.graphics.Rect bounds) {
        OcrBox box = line.box;
        return new TextLine(line.text, new OcrBox(bounds, box.orientedWidth, box.orientedHeight, box.angleDeg, box.angleUnmeasured), line.orientation, line.confidence, line.spans, line.scanMode, line.indeterminate);
    }

    public final String toString() {
        return "TextLine(text=" + this.text + ", box=" + this.box + ", orientation=" + this.orientation + ", confidence=" + this.confidence + ")";
    }
}
