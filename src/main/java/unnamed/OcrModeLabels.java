package unnamed;

/** OcrEngines.idOf under the name the capture service's slow-OCR prompt calls it by. */
public final class OcrModeLabels {
    public static String labelOf(Collapsible mode) {
        return OcrEngines.idOf(mode);
    }
}
