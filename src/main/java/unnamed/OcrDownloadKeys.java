package unnamed;

/** ModelKeys.key under the name the import screen reads it: the auto-download key of a pack. */
public final class OcrDownloadKeys {
    public static String keyFor(Collapsible pack) {
        return ModelKeys.key(pack);
    }
}
