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
        this.spans = spans;
        this.words = spans;
        this.scanMode = scanMode;
        this.indeterminate = indeterminate;
    }

    public TextLine(String text, OcrBox box, Orientation orientation, float confidence, List spans) {
        this(text, box, orientation, confidence, spans, ScanMode.LINE, false);
    }

    /**
     * Copy with the given parts replaced; bits of mask keep the line's own text (1), box (2) and
     * orientation (4).
     */
    public static TextLine copy(TextLine line, String text, OcrBox box, Orientation orientation, int mask) {
        return new TextLine((mask & 1) != 0 ? line.text : text, (mask & 2) != 0 ? line.box : box, (mask & 4) != 0 ? line.orientation : orientation, line.confidence, line.spans, line.scanMode, line.indeterminate);
    }

    public final String toString() {
        return "TextLine(text=" + this.text + ", box=" + this.box + ", orientation=" + this.orientation + ", confidence=" + this.confidence + ")";
    }
}
