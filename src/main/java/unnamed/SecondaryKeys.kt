package unnamed

import com.lorvirix.model.DictionaryEntry

/** The secondary keys of a looked-up word: the candidates of a [DictionarySearch]. */
object SecondaryKeys {
    suspend fun collect(
        entries: List<DictionaryEntry>,
        matchedText: String?,
        dictionary: LookupSource,
        memberRequests: List<LookupRequest>,
        alternativeRequests: List<LookupRequest>,
        displayWord: String,
        lookupContext: TranslationMap,
    ): DictionarySearchResult =
        DictionarySearch(entries, matchedText, dictionary, memberRequests, alternativeRequests, displayWord, lookupContext).search()
}
