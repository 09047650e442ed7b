/*
 * Builds fixed-length Boolean flag lists from a value clamped to the list length. It also splits a
 * string into index ranges, each holding one character plus any small kana that follow it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BoolSequences {
    public static BoolListResult createFlagSequence(int value, int count) {
        // A zero or negative count gives an empty list with the flag false.
        if (count <= 0) {
            return new BoolListResult(EmptyList2.INSTANCE, false);
        }
        // Clamp value into [0, count].
        final int clamped = MathUtil.clamp(value, 0, count);
        // A value of zero or below yields every entry true except the first; for example, count 4
        // gives [false, true, true, true]. Only this path sets the flag to true.
        if (clamped == 0) {
            final List<Boolean> all = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                all.add(i > 0);
            }
            return new BoolListResult(all, true);
        }
        final int index = clamped;
        final List<Boolean> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            final int position = i + 1;
            // A value of 1 marks only position 1; any larger value marks positions 2 through the
            // value. For example, value 3 with count 5 gives [false, true, true, false, false].
            final boolean selected = index == 1 ? position == 1 : 2 <= position && position <= index;
            result.add(selected);
        }
        return new BoolListResult(result, false);
    }

    // Splits the string into runs of one character followed by any small kana.
    public static ArrayList<TextRange> splitSmallKanaRuns(String str) {

        str.getClass();
        List<TextRange> result = new ArrayList();
        int currentIndex = 0;
        while (currentIndex < str.length()) {
            int nextIndex = currentIndex + 1;
            // The character at currentIndex is never tested, so a small kana at the start of the
            // string opens its own run; an empty string gives an empty list.
            while (nextIndex < str.length() && StringUtils.containsChar("ぁぃぅぇぉゃゅょゎァィゥェォャュョヮ", str.charAt(nextIndex))) {
                nextIndex++;
            }
            result.add(new TextRange(currentIndex, nextIndex));
            currentIndex = nextIndex;
        }
        return (ArrayList) result;
    }
}
