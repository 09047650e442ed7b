package unnamed

import com.lorvirix.model.DictionaryEntry
import unnamed.SearchCandidate as LookupResult

/**
 * Looks up dictionary candidates and marks which of them still need a
 * translation for the current target language.
 *
 * With a [fallbackSource] phrase only the phrase lookup runs. Otherwise the
 * member lookups run first and the alternative lookups add results from packs
 * that [written] does not already list.
 */
class DictionarySearch(
    private val written: List<DictionaryEntry>,
    private val fallbackSource: String?,
    private val lookupSource: LookupSource,
    private val memberRequests: List<LookupRequest>,
    private val alternativeRequests: List<LookupRequest>,
    private val jmdictTargetForm: String,
    private val countMode: DeviceLabel,
) {
    suspend fun search(): DictionarySearchResult {
        // Insertion order is kept. Entries without a pack id add nothing here, so they can only be
        // excluded by slug.
        val packIds = LinkedHashSet<Long>()
        for (entry in written) {
            val packId = entry.packId
            if (packId != null) {
                packIds.add(packId)
            }
        }
        val slugs = written.mapTo(LinkedHashSet()) { it.slug }

        // Candidates already covered by the listed entries are left out.
        val isExcluded: (LookupResult) -> Boolean = { candidate ->
            val packId = candidate.entry.packId
            candidate.entry.slug in slugs ||
                (packId != null && packId in packIds) ||
                candidate.headword.written == jmdictTargetForm
        }

        val phrase = fallbackSource
        // In phrase mode there is a single lookup, so the result holds at most one candidate.
        val candidates: List<LookupResult> = if (phrase != null) {
            val found = lookupCandidate(
                lookupSource, CandidatesFamily.PHRASE, LookupRequest(12, phrase, phrase, null))
            listOfNotNull(found).filterNot(isExcluded)
        } else {
            val members = ArrayList<LookupResult>()
            for (request in memberRequests) {
                val found = lookupCandidate(lookupSource, CandidatesFamily.MEMBER, request)
                if (found != null) {
                    members.add(found)
                }
            }
            // Only the first member result for each written form is kept, in request order.
            val primary = members.filterNot(isExcluded).distinctBy { it.headword.written }

            val alternatives = ArrayList<LookupResult>()
            for (request in alternativeRequests) {
                val found = lookupCandidate(lookupSource, CandidatesFamily.ALTERNATIVE, request)
                if (found != null) {
                    alternatives.add(found)
                }
            }
            // Alternatives only add packs that are not listed yet, one result per
            // pack, or per written/reading pair when the pack is unknown.
            val extra = alternatives
                .filter {
                    val packId = it.entry.packId
                    // Results from an unknown pack always pass this filter. They are checked only
                    // against listed pack ids, not against slugs or the target form.
                    packId == null || packId !in packIds
                }
                .distinctBy { it.entry.packId ?: (it.headword.written to it.headword.reading) }
            // Member results always come before alternative results.
            primary + extra
        }

        // Items keep candidate order. Translation lookups run once per candidate.
        val items = candidates.map { candidate ->
            val kind = candidate.kind
            val request = candidate.request
            val response = candidate.response
            // A translation is needed unless the target is English or one already exists.
            val needsTranslation = countMode.languageCode != "en" &&
                countMode.findTranslation(response, request.text, candidate.language) == null
            DictionarySearchItem(kind, request, response, needsTranslation)
        }
        return DictionarySearchResult(items)
    }
}
