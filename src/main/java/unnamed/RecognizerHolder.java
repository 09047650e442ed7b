package unnamed;

import java.util.HashMap;

/**
 * OcrEngineCache under the names the application's memory trim reads it.
 */
public final class RecognizerHolder {
    public static final Object LOCK = OcrEngineCache.LOCK;
    public static final HashMap sessions = OcrEngineCache.models;
    public static final HashMap recognizers = OcrEngineCache.recognizers;
}
