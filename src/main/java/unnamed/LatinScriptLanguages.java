package unnamed;

import java.util.Set;

public abstract class LatinScriptLanguages {
    /**
     * The codes are lowercase two-letter strings, so a lookup must use that exact form.
     */
    public static final Set LATIN_LANGUAGE_CODES = m33.g(new String[]{"vi", "fr", "es", "pt", "tr", "ro", "id"});

    /** LATIN_LANGUAGE_CODES, as the OCR processor reads it. */
    public static final Set<String> codes = LATIN_LANGUAGE_CODES;
}
