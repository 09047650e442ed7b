package unnamed

import com.lorvirix.model.ImportedSenseGroup

/**
 * The imported senses found for one term: the reading they belong to (or the filter's first
 * reading when nothing matched), the sense groups in dictionary-index order, and whether they stand
 * in place of the built-in definitions (the index shows one group only and a group was found).
 */
data class TermLookupResult(
    val reading: String?,
    val glossaries: List<ImportedSenseGroup> = emptyList(),
    val clearsDefinitions: Boolean = false,
)
