/*
 * Geometry helpers for recognized text. buildLineRects finds each token in a line's text and gives
 * it a start and end along the line's reading axis. It uses the token's character boxes when any
 * fall inside the match, and even spacing otherwise. findLineAt then picks the placed token at or
 * nearest a position, and computeRotatedOffset projects character centers for rotated lines.
 * containsCjk decides whether createCandidate keeps an alternate key.
 */
package unnamed;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class TextLayoutUtils2 {
    public static List buildLineRects(TextLine textLine, ArrayList tokens) {
        Rect rect = textLine.bounds;
        float lineLength = textLine.length;
        String text = textLine.text;
        if (text.length() == 0) {
            return EmptyList2.INSTANCE;
        }
        boolean vertical = textLine.orientation == Orientation.VERTICAL;
        boolean unrotated = textLine.rotation == 0.0f;
        // The axis length is the line length for rotated lines; otherwise it is the bounds height
        // for vertical text and the width for horizontal text.
        float height = !unrotated ? lineLength : vertical ? rect.height() : rect.width();
        Iterable iterable = textLine.chars;
        // For rotated lines, each character box is replaced by one on the rotated axis. The new
        // box is centered at the projected offset of the old center, keeps its width, and runs
        // from 0 to its height.
        if (!unrotated) {
            Iterable sourceChars = iterable;
            ArrayList rotatedChars = new ArrayList(CollectionHelpers.collectionSizeOrDefault(sourceChars, 10));
            for (Object next : sourceChars) {
                Set set = StringStateMachine.DEFAULT_SET;
                Rect charRect = ((CharBox) next).bounds;
                float computeRotatedOffset = computeRotatedOffset(textLine, charRect.centerX(), charRect.centerY());
                float width = charRect.width() / 2.0f;
                rotatedChars.add(CharBox.withBounds((CharBox) next, new Rect((int) (computeRotatedOffset - width), 0, (int) (computeRotatedOffset + width), charRect.height())));
            }
            iterable = rotatedChars;
        }
        // Axis origin: a rotated line is centered, so the axis starts at minus half its length,
        // rounded. Otherwise the origin is the bounds' top or left edge.
        int round = !unrotated ? Math.round((-lineLength) / 2.0f) : vertical ? rect.top : rect.left;
        // Average advance per character; for example, an axis of 200 over 10 characters gives 20.
        float length = height / ((float) text.length());
        ArrayList result = new ArrayList();
        Iterator it = tokens.iterator();
        int tokenIndex = 0;
        int searchFrom = 0;
        while (it.hasNext()) {
            int nextIndex = tokenIndex + 1;
            String token = (String) it.next();
            // The search starts at the end of the previous match, so a repeated token maps to its
            // next occurrence rather than the first one again.
            int tokenStart = StringUtils.indexOf(text, token, searchFrom, false, 4);
            // A token that is not found is skipped, but tokenIndex still advances, so each stored
            // index keeps its position in the input list.
            if (tokenStart >= 0) {
                searchFrom = token.length() + tokenStart;
                ArrayList tokenChars = new ArrayList();
                for (Object next2 : iterable) {
                    int charIndex = ((CharBox) next2).index;
                    if (tokenStart <= charIndex && charIndex < searchFrom) {
                        tokenChars.add(next2);
                    }
                }
                float startPos;
                float endPos;
                // With matched boxes, the span runs from the smallest top or left to the largest
                // bottom or right, depending on orientation.
                if (!tokenChars.isEmpty()) {
                    int low;
                    if (vertical) {
                        Iterator topIterator = tokenChars.iterator();
                        if (!topIterator.hasNext()) {
                            ErrorThrowers.throwNoSuchElement();
                            return null;
                        }
                        low = ((CharBox) topIterator.next()).bounds.top;
                        while (topIterator.hasNext()) {
                            low = Math.min(low, ((CharBox) topIterator.next()).bounds.top);
                        }
                    } else {
                        Iterator leftIterator = tokenChars.iterator();
                        if (!leftIterator.hasNext()) {
                            ErrorThrowers.throwNoSuchElement();
                            return null;
                        }
                        low = ((CharBox) leftIterator.next()).bounds.left;
                        while (leftIterator.hasNext()) {
                            low = Math.min(low, ((CharBox) leftIterator.next()).bounds.left);
                        }
                    }
                    startPos = (float) low;
                    int high;
                    if (vertical) {
                        Iterator bottomIterator = tokenChars.iterator();
                        if (!bottomIterator.hasNext()) {
                            ErrorThrowers.throwNoSuchElement();
                            return null;
                        }
                        high = ((CharBox) bottomIterator.next()).bounds.bottom;
                        while (bottomIterator.hasNext()) {
                            high = Math.max(high, ((CharBox) bottomIterator.next()).bounds.bottom);
                        }
                    } else {
                        Iterator rightIterator = tokenChars.iterator();
                        if (!rightIterator.hasNext()) {
                            ErrorThrowers.throwNoSuchElement();
                            return null;
                        }
                        high = ((CharBox) rightIterator.next()).bounds.right;
                        while (rightIterator.hasNext()) {
                            high = Math.max(high, ((CharBox) rightIterator.next()).bounds.right);
                        }
                    }
                    endPos = (float) high;
                } else {
                    // Without boxes, the span is estimated from even spacing. With origin 50,
                    // advance 20 and a two-character token at index 3, start is 50+3*20 = 110 and
                    // end is 50+5*20 = 150.
                    endPos = ((float) round) + (((float) searchFrom) * length);
                    startPos = (((float) tokenStart) * length) + ((float) round);
                }
                result.add(new PlacedToken(token, tokenStart, tokenIndex, startPos, endPos));
                tokenIndex = nextIndex;
            } else {
                tokenIndex = nextIndex;
            }
        }
        return result;
    }

    /**
     * Projects (x, y), taken relative to the exact center of the line bounds, onto the direction
     * of the line's rotation. At 0 degrees the result is x minus the center x; at 90 degrees it is
     * about y minus the center y.
     */
    public static float computeRotatedOffset(TextLine textLine, int x, int y) {
        double radians = Math.toRadians((double) textLine.rotation);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        Rect rect = textLine.bounds;
        return (sin * (((float) y) - rect.exactCenterY())) + (cos * (((float) x) - rect.exactCenterX()));
    }

    public static boolean containsCjk(String word, String reading) {
        // A blank reading, or one equal to the word, returns false whatever the word holds.
        if (StringUtils.isBlank(reading) || reading.equals(word)) {
            return false;
        }
        for (int i = 0; i < word.length(); i++) {
            char charAt = word.charAt(i);
            // Checks the CJK Unified Ideographs block (U+4E00 to U+9FFF) and Extension A (U+3400
            // to U+4DBF); characters outside both leave the loop going.
            if ('\u4e00' <= charAt && charAt < '\ua000') {
                return true;
            }
            if ('\u3400' <= charAt && charAt < '\u4dc0') {
                return true;
            }
        }
        return false;
    }

    public static SenseCandidate createCandidate(ImportedSense2 importedSense2) {
        // Returns null for a negative id or when neither label is set; the primary label is
        // preferred over the fallback.
        int id = importedSense2.id;
        if (id < 0) {
            return null;
        }
        String label = importedSense2.primaryLabel;
        if (label == null) {
            label = importedSense2.fallbackLabel;
            if (label == null) {
                return null;
            }
        }
        String key = importedSense2.key;
        String alternate = importedSense2.alternateKey;
        // The alternate key is kept only if containsCjk accepts it for the key. It is dropped when
        // blank, when equal to the key, or when the key has no ideographs.
        if (alternate != null) {
            String candidate = alternate;
            Set set = StringStateMachine.DEFAULT_SET;
            if (!containsCjk(key, candidate)) {
                candidate = null;
            }
            alternate = candidate;
        }
        return new SenseCandidate(id, key, label, alternate);
    }

    public static PlacedToken findLineAt(int i, List list) {
        Object found = null;
        // First pass: the first token whose start and end, both inclusive, contain the position.
        for (Object next : list) {
            PlacedToken placedToken = (PlacedToken) next;
            float position = (float) i;
            if (position >= placedToken.start && position <= placedToken.end) {
                found = next;
                break;
            }
        }
        PlacedToken match = (PlacedToken) found;
        if (match != null) {
            return match;
        }
        // Otherwise the token with the nearest center is chosen, and ties keep the earlier token
        // because only a strictly smaller distance replaces it. For spans 0–10 and 20–30 at
        // position 14, the distances are 9 and 11, so the first span is chosen. An empty list
        // gives null.
        Iterator it = list.iterator();
        Object closest;
        if (!it.hasNext()) {
            closest = null;
        } else {
            closest = it.next();
            if (it.hasNext()) {
                PlacedToken first = (PlacedToken) closest;
                float center = (first.start + first.end) / 2.0f;
                float distance = Math.abs(((float) i) - center);
                do {
                    Object candidate = it.next();
                    PlacedToken token = (PlacedToken) candidate;
                    float candidateCenter = (token.start + token.end) / 2.0f;
                    float candidateDistance = Math.abs(((float) i) - candidateCenter);
                    if (Float.compare(distance, candidateDistance) > 0) {
                        closest = candidate;
                        distance = candidateDistance;
                    }
                } while (it.hasNext());
            }
        }
        return (PlacedToken) closest;
    }
}
