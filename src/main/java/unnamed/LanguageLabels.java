package unnamed;

/** ModelKeys.key under the name the detection log reads it: names an OCR pack in a log line. */
public final class LanguageLabels {
    public static String describe(Collapsible pack) {
        return ModelKeys.key(pack);
    }
}
