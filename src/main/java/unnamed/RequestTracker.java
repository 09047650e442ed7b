package unnamed;

/**
 * The request tracker a tagged holder of kind 17 carries; the holder only keeps it.
 */
public interface RequestTracker {
}
