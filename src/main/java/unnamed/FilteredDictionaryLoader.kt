/*
 * Loads the dictionary status and full dictionary set for one language on the IO dispatcher. It
 * returns null when the status is unavailable or the set is empty, and otherwise pairs the set
 * with the status terms for the words' source terms.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilteredDictionaryLoader(
    private val context: Context,
    private val languageCode: String,
    private val dictionaryFiles: ArrayList<Any>,
    private val wordItems: ArrayList<WordItem>,
) {

    suspend operator fun invoke(): FilteredResult? {
        val status: FlaggedMap = withContext(Dispatchers.IO) {
            DictionaryDatabaseOpener.readStatus(context, languageCode)
        }
        if (!status.available) return null

        val global = withContext(Dispatchers.IO) {
            DictionaryDatabaseOpener.loadAll(dictionaryFiles, context, languageCode)
        }
        if (global.isEmpty()) return null

        val allSourceTerms = wordItems.mapNotNullTo(mutableSetOf()) { it.sourceTerm }
        // Items with a null sourceTerm contribute nothing, so only terms keyed by a real source
        // term survive.
        val filteredAsset = status.terms.filterKeys { it in allSourceTerms }
        return FilteredResult(global, filteredAsset)
    }
}
