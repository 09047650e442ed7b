/*
 * The part is first checked to be the ocr part at schema version 1. Groups, lines, elements and
 * chars are then walked in nested loops, giving a LineBox list per group and one LayoutEntry per
 * group. Every wire box and size goes through toScaledRect or scaleToFloat with the same scale, so
 * output coordinates are divided by it. When every line of a group has textStart 0, offsets are
 * recovered by searching the group text. The group texts are joined into the full text and turned
 * into segments, and all of it goes into one CropRequest. Empty groups or blank text yield null.
 */
package unnamed;

import android.graphics.Rect;

import com.lorvirix.model.TextSegment;
import com.lorvirix.model.TextSegments;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps an OCR part onto the app's in-memory groups, lines, elements and symbols,
 * scaling every rect, and assembles the flat text of all groups.
 */
public abstract class OcrResponseParser {

    public static CropRequest parseOcrResponse(OcrPart part, float scale) throws TypedIOException {
        String partName = part.part;
        int schemaVersion = part.schemaVersion;
        List<WireGroup> groupParts = part.groups;
        ApiErrorMapper mapper = ApiErrorMapper.INSTANCE;
        // Any other part name or schema version throws TypedIOException with the default failure's
        // error info before any group is read.
        if (!(ObjectEquality.equal(partName, "ocr") && schemaVersion == 1)) {
            ErrorInfo2 errorInfo = ApiErrorMapper.defaultFailure.info;
            throw new TypedIOException(errorInfo, "unreadable part 1 (part " + partName + ", schema_version " + schemaVersion + ")", null);
        }
        // A part with no groups gives null rather than an empty request.
        if (groupParts.isEmpty()) return null;
        ArrayList destination = new ArrayList();
        for (WireGroup group : groupParts) {
            String groupText = group.text;
            WireBox groupRect = group.bounds;
            Rect scaledRect = toScaledRect(groupRect, scale);
            // Only the exact string v means vertical; null or any other value falls back to
            // horizontal.
            Orientation orientation = ObjectEquality.equal(group.orientation, "v") ? Orientation.VERTICAL : Orientation.HORIZONTAL;
            // Only center selects CENTER; everything else, including null, becomes LEFT.
            Alignment alignment = ObjectEquality.equal(group.alignment, "center") ? Alignment.CENTER : Alignment.LEFT;
            Iterable<WireLine> lines = group.lines;
            ArrayList lineAcc = new ArrayList(CollectionUtils2.sizeOrDefault(lines, 10));
            for (WireLine line : lines) {
                // Each line carries the id of its enclosing group.
                int groupId = group.id;
                String lineText = line.text;
                Rect lineRect = OcrResponseParser.toScaledRect(line.bounds, scale);
                int textStart = line.textStart;
                Iterable<WireElement> elements = line.elements;
                ArrayList elementsAcc = new ArrayList(CollectionUtils2.sizeOrDefault(elements, 10));
                for (WireElement element : elements) {
                    String elementText = element.text;
                    Rect elementRect = OcrResponseParser.toScaledRect(element.bounds, scale);
                    elementsAcc.add(new LineElement(elementText, elementRect));
                }
                Iterable<WireChar> chars = line.chars;
                ArrayList charsAcc = new ArrayList(CollectionUtils2.sizeOrDefault(chars, 10));
                for (WireChar wireChar : chars) {
                    String charText = wireChar.ch;
                    Rect charRect = OcrResponseParser.toScaledRect(wireChar.bounds, scale);
                    int charOffset = wireChar.offset;
                    charsAcc.add(new LineSymbol(charOffset, charRect, charText));
                }
                Orientation lineOrientation = ObjectEquality.equal(line.orientation, "v") ? Orientation.VERTICAL : Orientation.HORIZONTAL;
                float lineConfidence = (float) line.conf;
                float lineAngle = (float) line.angle;
                // Line sizes are scaled like the rects but stay floats, avoiding the int
                // truncation that toScaledRect applies.
                float originalWidth = OcrResponseParser.scaleToFloat(line.ow, scale);
                float originalHeight = OcrResponseParser.scaleToFloat(line.oh, scale);
                lineAcc.add(new LineBox(lineText, lineRect, groupId, elementsAcc, charsAcc, lineOrientation, lineConfidence, lineAngle, originalWidth, originalHeight, textStart));
            }
            // A single line needs no alignment, so only groups of two or more are checked.
            if (lineAcc.size() >= 2) {
                // When no line carries a start offset, locate each line in the group text in order
                boolean unaligned = true;
                for (Object element : lineAcc) {
                    if (((LineBox) element).textStart != 0) {
                        unaligned = false;
                        break;
                    }
                }
                if (unaligned) {
                    ArrayList cleared = new ArrayList(CollectionUtils2.sizeOrDefault(lineAcc, 10));
                    int cursor = 0;
                    for (Object element : lineAcc) {
                        LineBox lineEntry = (LineBox) element;
                        // The search starts at the end of the previous match, so repeated line
                        // texts map to successive occurrences. An empty line text is treated as
                        // not found. Example: group text "ab cd" with lines "ab" and "cd". "ab" is
                        // found at 0 and moves the cursor to 2; "cd" is then found at 3.
                        int found = lineEntry.text.length() == 0 ? -1 : StringUtils2.indexOf(groupText, lineEntry.text, cursor, false, 4);
                        // A line that is not found leaves the cursor where it was and keeps its
                        // entry unchanged.
                        if (found >= 0) {
                            cursor = found + lineEntry.text.length();
                            // A match at 0 already equals the stored textStart, so only non-zero
                            // positions lead to a LineBox.copy call carrying the found position.
                            if (found != 0) lineEntry = LineBox.copy(lineEntry, 0, found, 1023);
                        }
                        cleared.add(lineEntry);
                    }
                    lineAcc = cleared;
                }
            }
            float angle = (float) group.angle;
            float originalWidth = OcrResponseParser.scaleToFloat(group.originalWidth, scale);
            float originalHeight = OcrResponseParser.scaleToFloat(group.originalHeight, scale);
            WireBox drawBounds = group.drawBounds;
            // Groups without draw bounds reuse their layout bounds.
            if (drawBounds == null) drawBounds = groupRect;
            Rect drawRect = OcrResponseParser.toScaledRect(drawBounds, scale);
            destination.add(new LayoutEntry(angle, originalWidth, originalHeight, alignment, orientation, scaledRect, drawRect, groupText, lineAcc));
        }
        List<LayoutEntry> groupsList = destination;
        // Each group is mapped through ValueExtractor(16), the results are joined with single
        // spaces, and the whole string is trimmed.
        String fullText = StringUtils2.trim(CollectionUtils.joinToString(groupsList, " ", null, null, new ValueExtractor(16), 30)).toString();
        // Groups that exist but hold only whitespace still produce null.
        if (StringUtils2.isBlank(fullText)) return null;
        TextSegments segments = TextSegments.INSTANCE;
        ArrayList<String> groupTexts = new ArrayList<>(CollectionUtils2.sizeOrDefault(groupsList, 10));
        for (LayoutEntry e : groupsList) groupTexts.add(e.text);
        // Segments are built from the untrimmed group texts, kept in group order.
        List<TextSegment> groupSegments = segments.ofGroupTexts(groupTexts);
        return new CropRequest(fullText, groupSegments, groupsList, null, null, false);
    }

    /**
     * Divides each edge by scale and truncates toward zero; a scale of 1 copies the box exactly.
     * Example: left 101 at scale 2 gives (int) 50.5 = 50.
     */
    public static Rect toScaledRect(WireBox rect, float scale) {
        if (scale == 1.0f) return new Rect(rect.left, rect.top, rect.right, rect.bottom);
        int left = (int) (rect.left / scale);
        int top = (int) (rect.top / scale);
        int right = (int) (rect.right / scale);
        return new Rect(left, top, right, (int) (rect.bottom / scale));
    }

    /**
     * Float counterpart of toScaledRect: it divides in double precision, then narrows to float.
     * Example: 300.0 at scale 1.5 gives 200.0.
     */
    public static float scaleToFloat(double value, float scale) {
        if (scale == 1.0f) return (float)(value);
        return (float)(value / (double)scale);
    }
}
