package unnamed;

/**
 * Qwen's prompt format.
 */
public final class QwenTokenizer implements LlmTokenizer {
    public static final QwenTokenizer instance = new QwenTokenizer();
}
