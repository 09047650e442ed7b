package unnamed;

/**
 * What SentenceDeduplicator made of a sentence: a new entry (DedupInsert), a replacement of an
 * earlier one (ReplaceEntry), or nothing to record (DedupSkip).
 */
public interface DedupResult {
}
