package unnamed;

/**
 * The folders of the Gemma and Qwen on-device models under the app's models folder; the Gemma
 * folder also stands for Gemma's prompt format.
 */
public final class ModelAssets extends LocalPack implements LlmTokenizer {
    public static final ModelAssets gemmaStorage = new ModelAssets("gemma_e2b_mnn");
    public static final ModelAssets gemmaTokenizer = gemmaStorage;
    public static final ModelAssets qwenStorage = new ModelAssets("qwen_mnn");

    public ModelAssets(String name) {
        super(name);
    }
}
