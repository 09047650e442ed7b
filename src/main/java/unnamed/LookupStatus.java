package unnamed;

/**
 * Result of looking up one word: a DelegatingSource with the scored entry, or one of the two markers below.
 */
public interface LookupStatus {
    LookupStatus FAILED = SingletonPair2.INSTANCE;
    LookupStatus NOT_FOUND = SingletonPair2.ALT_INSTANCE;
}
