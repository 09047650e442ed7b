package unnamed;

/**
 * An OCR model pack (LocalPack) under the name the model cleanup reads it.
 */
public class OcrModel extends LocalPack {
    public OcrModel(String name) {
        super(name);
    }
}
