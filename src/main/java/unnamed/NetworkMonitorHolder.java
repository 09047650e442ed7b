package unnamed;

import java.util.HashMap;

/**
 * DisplayContextCache under the names the application's start reads it: its lock (the cache
 * itself) and its per-display maps.
 */
public final class NetworkMonitorHolder {
    public static final Object lock = DisplayContextCache.instance;
    public static final HashMap contexts = DisplayContextCache.contexts;
    public static final HashMap overlayHolders = DisplayContextCache.overlayHolders;
}
