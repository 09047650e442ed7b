// Stand-in for the R8 class s66 under the name the code uses: a(text) gives the pieces the text may break between
// (java.text.BreakIterator line instance), trailing whitespace dropped; AutoSizeLayout sizes a label no narrower than the widest.
package unnamed;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

public final class s66 {
    public static List<String> a(String text) {
        ArrayList<String> pieces = new ArrayList<>();
        BreakIterator lines = BreakIterator.getLineInstance();
        lines.setText(text);
        int start = lines.first();
        for (int end = lines.next(); end != BreakIterator.DONE; start = end, end = lines.next()) {
            String piece = text.substring(start, end).replaceAll("\\s+$", "");
            if (!piece.isEmpty()) {
                pieces.add(piece);
            }
        }
        return pieces;
    }
}
