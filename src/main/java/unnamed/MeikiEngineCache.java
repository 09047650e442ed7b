package unnamed;

import android.content.Context;

import java.util.HashMap;

/** The Meiki (Japanese) OCR sessions, one per model key, kept open for reuse; callers lock INSTANCE. */
public final class MeikiEngineCache {
    public static final MeikiEngineCache INSTANCE = new MeikiEngineCache();
    public static final HashMap sessions = new HashMap();

    public static MeikiEngine load(Context context) {
        return new MeikiEngine(context);
    }
}
