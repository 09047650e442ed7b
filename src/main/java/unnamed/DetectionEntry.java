package unnamed;

/**
 * What DetectionTracker keeps per detection id for the prefix check: the text read there and the
 * label it was read under.
 */
public final class DetectionEntry {
    public String text;
    public String label;
}
