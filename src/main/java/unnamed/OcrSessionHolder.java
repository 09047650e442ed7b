package unnamed;

import java.util.HashMap;

/**
 * DetectorCache under the names the application's memory trim reads it.
 */
public final class OcrSessionHolder {
    public static final Object LOCK = DetectorCache.LOCK;
    public static final HashMap sessions = DetectorCache.models;
    public static final HashMap engines = DetectorCache.detectors;
}
