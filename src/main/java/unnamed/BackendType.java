package unnamed;

/**
 * The backend kinds, read under this name at a few call sites; the constants are those of
 * TranslationBackend.
 */
public final class BackendType {
    public static final TranslationBackend GEMINI = TranslationBackend.GEMINI;
    public static final TranslationBackend OPENAI = TranslationBackend.OPENAI;
    public static final TranslationBackend DEEPL = TranslationBackend.DEEPL;
    public static final TranslationBackend LINGVA = TranslationBackend.LINGVA;
}
