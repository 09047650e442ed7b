/*
 * Tidies a translated reply. It trims the text and removes one leading translation label in
 * English, Japanese or Chinese, followed by an ASCII or full-width colon. It then trims again and
 * strips one matching pair of surrounding quotes or corner brackets.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class TextCleaner {
    public static final RegexPattern TRANSLATION_PREFIX_REGEX = new RegexPattern("^(?:translation|翻訳|翻译)\\s*[:：]\\s*", 0);
    public static final List QUOTE_PAIRS = y30.f(new Pair2[] {
            new Pair2('"', '"'), new Pair2('\'', '\''), new Pair2('“', '”'),
            new Pair2('‘', '’'), new Pair2('「', '」'), new Pair2('『', '』')
    });
    public static final RegexPattern EMPTY_REGEX = new RegexPattern("");
    /** A reply wrapped in a Markdown code fence; group 1 is the content inside. */
    public static final kotlin.text.Regex codeFence = new kotlin.text.Regex("^```[A-Za-z]*\\s*([\\s\\S]*?)\\s*```$");

    public static final String cleanTranslation(String ocrText) {
        String t = ocrText;
        String clean = StringUtils.trim(t).toString();

        RegexPattern prefixPattern =
                TextCleaner.TRANSLATION_PREFIX_REGEX;
        // replaceFirst with the anchored pattern removes only a label at the very start; e.g.
        // "translation： hola" becomes "hola".
        String ok = prefixPattern.pattern.matcher(clean).replaceFirst("");
        String flags1 = StringUtils.trimAll(ok).toString();

        // Strings shorter than two characters cannot hold a pair and are returned as they are.
        if (flags1.length() >= 2) {
            // Despite the names, last holds the first character and last2 holds the last one.
            char last = StringUtils.firstChar(flags1);
            char last2 = StringUtils.lastChar(flags1);
            List permutations = TextCleaner.QUOTE_PAIRS;
            boolean remove = false;

            Iterator iterator = permutations.iterator();
            while(true) {
                if (iterator.hasNext()) {
                    Pair2 permutation = (Pair2)iterator.next();
                    char first = ((Character)permutation.first).charValue();
                    char second = ((Character)permutation.second).charValue();
                    // Both ends must match the same pair: “hi” matches, but "hi” does not.
                    if (last != first || last2 != second) {
                        continue;
                    }

                    remove = true;
                }

                if (remove) {
                    int end = flags1.length() - 1;
                    // Exactly one character is dropped from each end, then the rest is trimmed, so
                    // ""x"" keeps its inner pair and becomes "x".
                    String substring = flags1.substring(1, end);
                    flags1 = StringUtils.trim(substring).toString();
                }

                return flags1;
            }
        } else {
            return flags1;
        }
    }
}
