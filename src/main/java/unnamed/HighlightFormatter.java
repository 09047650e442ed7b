package unnamed;

import java.util.List;

public abstract class HighlightFormatter {

    /**
     * Builds HTML for the phrase split into segments. Highlighted segments get
     * "pa-h", the segment that closes a highlighted run gets "pa-d", and the
     * token positions follow, joined with a middle dot. Returns an empty string
     * when there is nothing to show.
     */
    public static String formatHighlight(
            String phrase,
            List<Integer> highlightedTokenIndices
    ) {
        // An empty phrase or an empty index list gives "", which also keeps first() from being
        // called on an empty list.
        if (phrase.isEmpty() || highlightedTokenIndices.isEmpty()) {
            return "";
        }
        // Segment boundaries come from this split, and every span below covers exactly one range.
        // If there are no segments, the result is "".
        List<TextRange> trimmed = BoolSequences.splitSmallKanaRuns(phrase);
        if (trimmed.isEmpty()) {
            return "";
        }
        // Only the first highlighted index is used to build the flags. The flag list is sized to
        // the segment count, so get(i) and get(i + 1) stay in range.
        BoolListResult flagResult = BoolSequences.createFlagSequence(
                ((Number) CollectionUtils.first(highlightedTokenIndices)).intValue(), trimmed.size());
        List<Boolean> highlighted = flagResult.flags;
        boolean trailingDrop = flagResult.trailingDrop;

        int n = trimmed.size();
        StringBuilder sb = new StringBuilder();
        sb.append("<span class=\"pa\">");
        for (int i = 0; i < n; i++) {
            boolean hi = highlighted.get(i);
            // A highlighted segment closes its run when the next segment is not
            // highlighted; the last segment does so unless the run continues
            // past the end.
            boolean selEnd = false;
            if (hi) {
                if (i + 1 < n) {
                    selEnd = !highlighted.get(i + 1);
                } else {
                    selEnd = !trailingDrop;
                }
            }
            sb.append("<span class=\"pa-m");
            if (hi) sb.append(" pa-h");
            if (selEnd) sb.append(" pa-d");
            sb.append("\">");
            // Segment text is HTML-escaped because it is placed inside span markup.
            sb.append(HtmlUtils.escape(phrase.substring(trimmed.get(i).start, trimmed.get(i).end)));
            sb.append("</span>");
        }
        sb.append("</span>");
        sb.append("<span class=\"pa-pos\"> ");
        // The positions are escaped as well, because they are inserted into HTML.
        sb.append(HtmlUtils.escape(
                CollectionUtils.joinToString(highlightedTokenIndices, "·", null, null, new ValueMapper(11), 30)));
        sb.append("</span>");
        return sb.toString();
    }
}
