package unnamed;

/**
 * The prompt format of a local model family (Gemma, Qwen, Qwen3.5), handed to the on-device
 * engine together with the model folder. Read as the model's tokenizer.
 */
public interface LlmTokenizer {
}
