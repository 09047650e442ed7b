package unnamed;

/**
 * A dictionary outcome, read under this name at some call sites.
 */
public interface PageData extends DictionaryOutcome {
}
