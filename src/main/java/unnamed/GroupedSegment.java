package unnamed;

import android.graphics.Rect;

import java.util.List;

/** A segment of the flattened OCR result, with the index and text of the group it came from. */
public final class GroupedSegment extends OcrSegment {
    public final int groupIndex;
    public final String groupText;

    public GroupedSegment(String text, Rect bounds, int groupIndex, String groupText, List charBounds, float confidence, float angle, boolean vertical, String language) {
        super(text, bounds, charBounds, confidence, angle, vertical, language);
        this.groupIndex = groupIndex;
        this.groupText = groupText;
    }
}
