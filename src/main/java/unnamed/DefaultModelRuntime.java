package unnamed;

/**
 * The prompt format both Hunyuan MT presets (HY-MT, HY-MT2) are run with, handed to the on-device
 * engine together with the model folder.
 */
public final class DefaultModelRuntime implements LlmTokenizer {
    public static final DefaultModelRuntime INSTANCE = new DefaultModelRuntime();
}
