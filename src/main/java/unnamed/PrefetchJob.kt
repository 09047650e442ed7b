package unnamed

import com.lorvirix.ui.TranslationHistoryActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged suspend lambdas of the history screen (activity, deck, completion, case id). Case 17 is
 * launched when a deck is picked for export; its body is not in the code, so it does nothing.
 */
class PrefetchJob(
    @JvmField val activity: TranslationHistoryActivity,
    @JvmField val deck: DeckInfo,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
