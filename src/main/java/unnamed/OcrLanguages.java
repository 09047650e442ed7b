package unnamed;

import android.content.Context;

/**
 * The OCR languages' access to the application context.
 */
public final class OcrLanguages {
    public static final OcrLanguages INSTANCE = new OcrLanguages();
    public static Context appContext;
}
