package unnamed;

/**
 * An OCR model pack (LocalPack) by its id, as the pack deletion reads it.
 */
public final class OcrModelPack extends LocalPack {
    public OcrModelPack(String id) {
        super(id);
    }
}
