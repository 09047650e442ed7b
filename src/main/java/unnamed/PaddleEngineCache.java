package unnamed;

import android.content.Context;

import java.util.HashMap;

/** The Paddle OCR sessions, one per model key, kept open for reuse; callers lock INSTANCE. */
public final class PaddleEngineCache {
    public static final PaddleEngineCache INSTANCE = new PaddleEngineCache();
    public static final HashMap sessions = new HashMap();

    public static PaddleEngine load(Context context, PaddleModelKey key) {
        return new PaddleEngine(context, key.language, key.mobile);
    }
}
