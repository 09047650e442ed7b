/*
 * Static fields shared by every caller; AnkiReviewLambda compares originalText with the current
 * sentence before it uses translatedText.
 */
package app.lookup;

import java.util.Map;

public final class TranslationCache {
    public static final TranslationCache INSTANCE = new TranslationCache();
    public static Map sentenceCache;
    public static Map wordCache;
    public static String originalText;
    public static String translatedText;
}
