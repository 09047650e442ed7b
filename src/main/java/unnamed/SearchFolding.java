package unnamed;

import java.text.Normalizer;
import java.util.Locale;

public final class SearchFolding {

    /**
     * Lower-cases the text and drops combining marks, so "Français" is found by "francais". Each
     * folded char keeps the index of the original char it came from, for highlighting.
     */
    public static ContextProvider fold(String text) {
        StringBuilder folded = new StringBuilder(text.length());
        int[] offsets = new int[text.length() * 3 + 1];
        int count = 0;
        int index = 0;
        while (index < text.length()) {
            int codePoint = text.codePointAt(index);
            String decomposed = Normalizer.normalize(new String(Character.toChars(codePoint)), Normalizer.Form.NFD);
            String lower = decomposed.toLowerCase(Locale.ROOT);
            for (int i = 0; i < lower.length(); i++) {
                char c = lower.charAt(i);
                if (Character.getType(c) == Character.NON_SPACING_MARK) {
                    continue;
                }
                if (count == offsets.length) {
                    int[] grown = new int[offsets.length * 2];
                    System.arraycopy(offsets, 0, grown, 0, count);
                    offsets = grown;
                }
                folded.append(c);
                offsets[count++] = index;
            }
            index += Character.charCount(codePoint);
        }
        int[] exact = new int[count];
        System.arraycopy(offsets, 0, exact, 0, count);
        return new ContextProvider(text, folded.toString(), exact);
    }
}
