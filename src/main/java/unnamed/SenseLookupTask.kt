package unnamed

/**
 * Reconstructs a request that found nothing: its surface split by the dictionary into the words it
 * holds. Null when the split gives back nothing but the request's own form.
 */
class SenseLookupTask(
    private val dictionary: Dictionary2,
    private val request: LookupRequest,
) {
    suspend fun run(): List<LookupRequest>? {
        val words = dictionary.tokenize(request.surface, SegmentFlag.WORDS).tokens
            .filter { it.lookupForm != null && it.lookupForm != request.lookupForm }
            .map { LookupRequest(it.surface, it.lookupForm!!, it.reading) }
        return words.ifEmpty { null }
    }
}
