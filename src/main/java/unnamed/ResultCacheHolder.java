package unnamed;

/**
 * The process's translation result cache, set at start.
 */
public final class ResultCacheHolder {
    public static final ResultCacheHolder INSTANCE = new ResultCacheHolder();
    public static volatile ResultCache cache;
}
