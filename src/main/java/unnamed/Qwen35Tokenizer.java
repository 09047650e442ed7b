package unnamed;

/**
 * Qwen3.5's prompt format.
 */
public final class Qwen35Tokenizer implements LlmTokenizer {
    public static final Qwen35Tokenizer instance = new Qwen35Tokenizer();
}
