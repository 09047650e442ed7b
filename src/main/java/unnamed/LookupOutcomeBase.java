package unnamed;

/**
 * The shrunk name of LookupStatus.
 */
public interface LookupOutcomeBase extends LookupStatus {
}
