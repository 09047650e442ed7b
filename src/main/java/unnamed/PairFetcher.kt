package unnamed

/** The member words of a looked-up word: the words the dictionary splits it into. */
object PairFetcher {
    suspend fun fetch(dictionary: Dictionary2, word: ResolvedWord): List<LookupRequest> =
        SenseLookupTask(dictionary, LookupRequest(word.surface ?: word.word, word.lookupForm)).run() ?: emptyList()
}
