package unnamed;

/**
 * The OpenAI endpoint presets, read under this name at a few call sites; the constants are those
 * of LlmProvider.
 */
public final class EndpointPreset {
    public static final LlmProvider OPENAI = LlmProvider.OPENAI;
    public static final LlmProvider DEEPSEEK = LlmProvider.DEEPSEEK;
    public static final LlmProvider CUSTOM = LlmProvider.CUSTOM;
}
