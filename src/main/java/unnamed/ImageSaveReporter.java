package unnamed;

/**
 * The end of a history image write. The store has already published the new version (success)
 * or logged the failure by the time these run, so neither has more to do.
 */
public final class ImageSaveReporter {

    /** A save went through; version is the store's version before the bump. */
    public static void reportSuccess(long version) {
    }

    /** A save failed; logResult is what the log call returned. */
    public static void reportFailure(int logResult) {
    }
}
