package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged collectors launched by CapturePillController: case 4 for a bound OcrHandle,
 * case 5 for the words-panel bridge, case 6 for the ask section; case 7 draws the results panel's
 * ask section from the view model's store. For cases 4 and 5 the controller
 * shows neither the flows nor what it does with their values, so they do nothing.
 */
class CollectJob(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // The ask section draws each state of the sheet's ask-AI store.
            6 -> (first as CapturePillController).resultLiveData.state.flow.collect { (second as AskSectionController).render(it) }
            7 -> (first as ResultCallback2).state.flow.collect { (second as AskSectionController).render(it) }
        }
    }
}
