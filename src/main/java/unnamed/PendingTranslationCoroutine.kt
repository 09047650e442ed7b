/*
 * Delegates a translation to AnkiDispatch.translate, passing the result's pendingTranslation
 * handle as the deferred work with no prefetched value or API base, and returns that call's string
 * or null.
 */
package unnamed

import android.content.Context
import com.lorvirix.model.TranslationResult

/** Translates using the result's pending translation handle. */
suspend fun pendingTranslationCoroutine(
    context: Context,
    srcText: String,
    targetLang: String,
    tierPlan: LookupPlan,
    dwellTtsLang: String,
    fullLookupId: Language,
    result: TranslationResult,
): String? {
    val deferred = result.pendingTranslation
    return AnkiDispatch.translate(
        context, srcText, targetLang, tierPlan, dwellTtsLang,
        fullLookupId, prefetched = null, deferred = deferred, apiBase = null,
    )
}
