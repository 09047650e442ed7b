package unnamed;

import java.util.HashMap;

/**
 * The loaded text-detection models of the OCR packs, by DetectorKey (pack id and variant): the
 * model sessions and the detectors built on them. Guarded by LOCK.
 */
public final class DetectorCache {
    public static final Object LOCK = new Object();
    public static final HashMap models = new HashMap();
    public static final HashMap detectors = new HashMap();
}
