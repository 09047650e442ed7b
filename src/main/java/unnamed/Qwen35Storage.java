package unnamed;

/**
 * The folder of the Qwen3.5 2B on-device model under the app's models folder.
 */
public final class Qwen35Storage extends LocalPack {
    public static final Qwen35Storage instance = new Qwen35Storage();

    public Qwen35Storage() {
        super("qwen35_mnn_2b");
    }
}
