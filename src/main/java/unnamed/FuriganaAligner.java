package unnamed;

import java.util.ArrayList;

/** Furigana alignment as the card builder reads it; {@link ReadingGenerator} does the work. */
public final class FuriganaAligner {
    /** The pieces of expression with their readings (null for kana), in order. */
    public static ArrayList align(String expression, String reading) {
        return new ArrayList(ReadingGenerator.align(expression, reading));
    }

    /** The reading with katakana turned to hiragana, so both spellings compare equal. */
    public static String normalize(String reading) {
        StringBuilder sb = new StringBuilder(reading.length());
        for (int i = 0; i < reading.length(); i++) {
            char c = reading.charAt(i);
            sb.append(c >= '\u30A1' && c <= '\u30F6' ? (char) (c - 0x60) : c);
        }
        return sb.toString();
    }
}
