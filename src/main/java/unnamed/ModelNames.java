package unnamed;

/** ModelKeys.key under the name the import screen's prompts read it: the id of an OCR pack. */
public final class ModelNames {
    public static String idOf(Collapsible pack) {
        return ModelKeys.key(pack);
    }
}
