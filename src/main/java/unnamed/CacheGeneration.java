package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The current cache generation: entries stamped with another generation are stale.
 */
public final class CacheGeneration {
    public static final AtomicInteger current = new AtomicInteger();
}
