package unnamed

import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.Headword
import com.lorvirix.model.selectHeadword

/**
 * One candidate of a secondary lookup: its kind, the request, the response found, the response's
 * first entry with the headword that fits the request, and the language it was looked up in.
 */
class SearchCandidate(
    val kind: MatchKind,
    val request: LookupRequest,
    val response: DictionaryResponse,
    val entry: DictionaryEntry,
    val headword: Headword,
    val language: String,
) {
    /** [headword] under the name the exclusion check of the search reads. */
    @JvmField val fields: Headword = headword

    /** [entry] under the name the exclusion check of the search reads. */
    fun getItem(): DictionaryEntry = entry
}

/** Looks [request] up in [source] as a candidate of [kind]; null when nothing is found. */
internal suspend fun lookupCandidate(source: LookupSource, kind: CandidatesFamily, request: LookupRequest): SearchCandidate? {
    val response = source.lookup(request.lookupForm, request.reading ?: "") as DictionaryResponse? ?: return null
    val entry = response.entries.firstOrNull() ?: return null
    // An entry without headwords is shown under its main headword.
    val headword = entry.selectHeadword(request.surface, request.lookupForm, request.reading) ?: Headword(entry.mainHeadword, null)
    return SearchCandidate(kind, request, response, entry, headword, source.settings.translationCode)
}
