/*
 * Makes one TextSegmenter call on input, chosen by caseId, and returns the result untyped. Cases 0
 * and 5 both tokenize in FULL mode, cases 3 and 4 both fetch entries, and any other unlisted
 * caseId looks up related entries.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RemoteFetchContinuation(
    private val service: TextSegmenter,
    private val input: String,
    private val caseId: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseId) {
        0 -> service.tokenize(input, TokenizeMode.FULL)
        1 -> service.readCache(input, 20)
        2 -> service.lookup(input, null)
        3 -> service.fetchEntries(input)
        4 -> service.fetchEntries(input)
        5 -> service.tokenize(input, TokenizeMode.FULL)
        else -> service.lookupRelated(input)
    }
}
