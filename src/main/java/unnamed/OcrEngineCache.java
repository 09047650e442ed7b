package unnamed;

import java.util.HashMap;

/**
 * The loaded recognition models of the OCR packs, by pack id: the model sessions and the
 * recognizers built on them. Guarded by LOCK; deleting a pack or low memory closes and drops them.
 */
public final class OcrEngineCache {
    public static final Object LOCK = new Object();
    public static final HashMap models = new HashMap();
    public static final HashMap recognizers = new HashMap();
}
