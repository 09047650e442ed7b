package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * One recognised line as the flattened OCR lists carry it: its text and bounds, the boxes of its
 * characters, the recogniser's confidence, its angle in degrees, whether it runs vertically and
 * its language (null when not known).
 */
public class OcrSegment {
    public final String text;
    public final Rect bounds;
    public final List charBounds;
    public final float confidence;
    public final float angle;
    public final boolean vertical;
    public final String language;

    public OcrSegment(String text, Rect bounds, List charBounds, float confidence, float angle, boolean vertical, String language) {
        this.text = text;
        this.bounds = bounds;
        this.charBounds = charBounds;
        this.confidence = confidence;
        this.angle = angle;
        this.vertical = vertical;
        this.language = language;
    }

    /** The lines of a group as segments; a line box carries no language. */
    public static List<OcrSegment> ofLines(List<LineBox> lines) {
        ArrayList<OcrSegment> segments = new ArrayList<>(lines.size());
        for (LineBox line : lines) {
            segments.add(new OcrSegment(line.text, line.bounds, line.symbols, line.confidence, line.angleDeg, line.orientation == Orientation.VERTICAL, null));
        }
        return segments;
    }
}
