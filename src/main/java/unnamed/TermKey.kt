package unnamed

/**
 * One key for a Yomitan term lookup: the term, the readings or part-of-speech tags an entry must
 * match (null for any), and whether the match is relaxed.
 */
data class TermKey(val term: String, val constraints: Set<String>?, val relaxed: Boolean)
