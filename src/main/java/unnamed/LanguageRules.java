package unnamed;

/** The text rules of a language: the language and whether its lines wrap. */
public final class LanguageRules {
    public final Category2 language;
    public final boolean wrap;

    public LanguageRules(Category2 language, boolean wrap) {
        this.language = language;
        this.wrap = wrap;
    }

    public static LanguageRules forLanguage(Category2 language, boolean wrap) {
        return new LanguageRules(language, wrap);
    }
}
