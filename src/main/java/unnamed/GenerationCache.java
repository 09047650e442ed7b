package unnamed;

import android.util.LruCache;

/**
 * The bounded cache behind TypedHolder's putCached/getCached: at most the holder's offset entries, least recently
 * used dropped first.
 */
public final class GenerationCache extends LruCache {
    public GenerationCache(TypedHolder owner) {
        super(owner.offset);
    }

    /** Drops every entry. */
    public final void clear() {
        evictAll();
    }
}
