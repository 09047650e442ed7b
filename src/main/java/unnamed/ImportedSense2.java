package unnamed;

/**
 * One imported dictionary sense as a lookup candidate is made from: its row id (negative when it
 * has none), the label to show or, failing that, the fallback label, the key it is filed under and
 * an alternate key.
 */
public final class ImportedSense2 {
    public final int id;
    public final String primaryLabel;
    public final String fallbackLabel;
    public final String key;
    public final String alternateKey;

    public ImportedSense2(int id, String primaryLabel, String fallbackLabel, String key, String alternateKey) {
        this.id = id;
        this.primaryLabel = primaryLabel;
        this.fallbackLabel = fallbackLabel;
        this.key = key;
        this.alternateKey = alternateKey;
    }
}
