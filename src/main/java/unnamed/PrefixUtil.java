package unnamed;

/**
 * Sentence boundaries in recognised text. A sentence ends at a sentence-final mark, closing quotes
 * after the mark included; outside Chinese, Japanese and Thai a mark inside the text must also be
 * followed by a space to count.
 */
public abstract class PrefixUtil {

    public static final boolean matchesPrefixOf(String text, String language) {
        return TextHeuristics.endsWithCloser(text);
    }

    /**
     * The text up to its last sentence boundary before the end, or null when the text has none.
     */
    public static final String commonPrefix(String text, String language) {
        String trimmed = StringUtils.trimEnd(text).toString();
        boolean cjk = LineClusterer.CJK_LANGUAGES.contains(language);
        for (int i = trimmed.length() - 2; i >= 0; i--) {
            if (!LineClusterer.SENTENCE_END.contains(trimmed.charAt(i))) {
                continue;
            }
            int end = i + 1;
            while (end < trimmed.length() && (LineClusterer.QUOTE_CHARS.contains(trimmed.charAt(end))
                    || LineClusterer.SENTENCE_END.contains(trimmed.charAt(end)))) {
                end++;
            }
            if (end >= trimmed.length()) {
                continue;
            }
            if (!cjk && !Character.isWhitespace(trimmed.charAt(end))) {
                continue;
            }
            return trimmed.substring(0, end);
        }
        return null;
    }
}
