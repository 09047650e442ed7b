/*
 * Helpers that prepare sentence text for word extraction: one collects the distinct CJK ideographs
 * in a string, the other decides whether the segmenter should look for words before delegating to
 * it.
 */
package unnamed;

import com.lorvirix.model.DictionaryEntry;

import java.util.List;
import kotlin.text.StringsKt;

public abstract class SegmenterUtils {
    public static final RegexPattern WHITESPACE = new RegexPattern("\\s+");

    public static final List extractCjk(String text) {
        text.getClass();
        StringBuilder builder = new StringBuilder();

        for (int i = 0, length = text.length(); i < length; ++i) {
            char ch = text.charAt(i);
            // CJK Unified Ideographs and CJK Extension A
            if ('\u4e00' <= ch && ch < '\ua000' || '\u3400' <= ch && ch < '\u4dc0') {
                builder.append(ch);
            }
        }

        // Duplicates collapse through the set, so "日本日" yields one entry each for 日 and 本.
        return CollectionUtils.toList(CollectionUtils.toSet(StringsKt.toList(builder.toString())));
    }

    public static final Object extractWords(TextSegmenter segmenter, String sentence, String language, DictionaryEntry ctxEntry, a90 cont) {
        boolean hasItems;
        // An expression entry forces extraction without scanning the sentence.
        if (ctxEntry != null) {
            if (ctxEntry.isExpression()) {
                hasItems = true;
                return segmenter.extractLetterWords(sentence, hasItems, language, cont);
            }
        }

        hasItems = false;

        // Otherwise extraction is requested only when some character passes CharUtil2.isWordChar,
        // so an empty sentence gives false.
        for (int i = 0; i < sentence.length(); ++i) {
            if (CharUtil2.isWordChar(sentence.charAt(i))) {
                hasItems = true;
                break;
            }
        }

        return segmenter.extractLetterWords(sentence, hasItems, language, cont);
    }
}
