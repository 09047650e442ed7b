/*
 * Lower-cases text with Locale.ROOT, so the result does not depend on the device language, then
 * returns DiacriticsStripper.strip of it; a null text throws NullPointerException.
 */
package unnamed;

import java.util.Locale;

public abstract class TextNormalizer {
    public static final RegexPattern WHITESPACE = new RegexPattern("\\s+");
    public static final RegexPattern COMBINING_MARKS = new RegexPattern("\\p{M}+");

    public static String normalize(String text) {
        DiacriticsStripper stripper = DiacriticsStripper.INSTANCE;
        text.getClass();
        Locale root = Locale.ROOT;
        root.getClass();
        String lowered = text.toLowerCase(root);
        lowered.getClass();
        return DiacriticsStripper.strip(lowered);
    }
}
