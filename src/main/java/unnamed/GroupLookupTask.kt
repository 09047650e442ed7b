package unnamed

import android.content.Context

/**
 * Runs the lookup pipeline for each of [entries] in order, giving one status per entry; each entry
 * is looked up with all requests of the text that share its lookup form.
 */
class GroupLookupTask(
    private val entries: List<LookupRequest>,
    private val requestsByForm: Map<String, List<LookupRequest>>,
    private val translations: TranslationMap,
    private val targetLang: String,
    private val context: Context,
    private val dictionary: Dictionary2,
) {
    suspend fun run(): List<LookupStatus> = entries.map { request ->
        buildLookupResult(
            translations,
            targetLang,
            context,
            dictionary,
            request,
            requestsByForm[request.lookupForm] ?: listOf(request),
        )
    }
}
