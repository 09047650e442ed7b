package unnamed;

/**
 * TranslationCache's name for the translation error tracker.
 */
public final class CacheState extends TranslationErrorTracker {

    /** What the listener is told when a service's remembered errors are forgotten. */
    public static final String report(String identifier, ServiceErrorState entry) {
        return "forget " + identifier + ": " + entry;
    }
}
