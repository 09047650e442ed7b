package unnamed;

/**
 * How the translation result cache keeps entries.
 */
public enum CachePolicy {
    DEFAULT
}
