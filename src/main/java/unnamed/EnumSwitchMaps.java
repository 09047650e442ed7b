/*
 * Fills two int tables once at class load, indexed by enum ordinal: LlmProvider constants map to
 * case numbers 1 to 8 in listed order, TranslationBackend constants to 1 to 4; slots never
 * assigned stay 0.
 */
package unnamed;

/**
 * Ordinal lookup tables used by switches over {@link TranslationProvider} and
 * {@link TranslationBackend}.
 */
public abstract class EnumSwitchMaps {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized from values().length so every ordinal is a valid index; e.g. DEEPSEEK gets 3
        // whatever its ordinal is.
        int[] providers = new int[LlmProvider.values().length];
        // Each store has its own try: if a constant is missing at run time, only that
        // NoSuchFieldError is swallowed and its slot keeps 0, the value no case uses.
        try {
            providers[LlmProvider.INDEX_TRANSLATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.OPENAI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.DEEPSEEK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.MISTRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.GROQ.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.OPENROUTER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.CLAUDE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            providers[LlmProvider.CUSTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = providers;
        int[] backends = new int[TranslationBackend.values().length];
        try {
            backends[TranslationBackend.OPENAI.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            backends[TranslationBackend.GEMINI.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            backends[TranslationBackend.DEEPL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            backends[TranslationBackend.LINGVA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = backends;
    }
}
