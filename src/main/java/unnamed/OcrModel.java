package unnamed;

/**
 * An OCR model pack (LocalPack) under the name the model cleanup reads it.
 */
public class OcrModel extends LocalPack {
    public OcrModel(String name) {
        super(name);
    }

    /** isInstalled under the name the capture settings read it. */
    public final boolean inspect(android.content.Context context) {
        return isInstalled(context);
    }
}
