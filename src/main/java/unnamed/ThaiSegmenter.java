package unnamed;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * The Thai word segmenter's parts: the dictionary word matcher and the pattern of the text that no
 * word can start in (a run of characters outside the Thai block), which is passed over as one piece.
 */
public final class ThaiSegmenter {
    public static final Pattern skipPattern = Pattern.compile("[^\u0e00-\u0e7f]+");
    public final ThaiWordMatcher wordMatcher;

    public ThaiSegmenter(Context context) {
        // The longest headword tried is that of the Thai dictionary's lookups (LocalDictionary).
        this.wordMatcher = new ThaiWordMatcher(DatabaseFactory.create(context, Category2.TH), 12);
    }
}
