/*
 * Breaks a string into trimmed, non-empty segments at the line-break positions that
 * java.text.BreakIterator picks.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

public abstract class LineBreaker {
    // Splits text at line-break opportunities, keeping only pieces that are non-empty after trimming.
    public static final List splitLines(String text) {
        if (StringUtils2.isBlank(text)) {
            // Blank input returns the shared empty list. Any other input returns a new ArrayList,
            // which can still be empty if every segment trims to nothing.
            return EmptyListHolder.INSTANCE;
        }
        BreakIterator lineInstance = BreakIterator.getLineInstance();
        lineInstance.setText(text);
        ArrayList list = new ArrayList<>();
        int start = lineInstance.first();
        int end = lineInstance.next();
        // BreakIterator.DONE is -1. Each segment runs from the previous boundary to the next one.
        // For example, "see you" breaks at 0, 4 and 7 into "see " and "you", which trim to "see"
        // and "you".
        while (end != -1) {
            String piece = StringUtils2.trim(text.substring(start, end)).toString();
            if (piece.length() > 0) {
                list.add(piece);
            }
            start = end;
            end = lineInstance.next();
        }
        return list;
    }
}
