package unnamed

/** The alternatives of a tapped word from the dictionary, leaving out the packs already listed. */
object SetProcessing {
    suspend fun load(dictionary: Dictionary2, span: TokenSpan, packIds: Set<Long>): List<LookupRequest> =
        dictionary.lookupAlternatives(span, packIds.mapTo(LinkedHashSet()) { it.toString() })
}
