package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged collectors launched by CapturePillController: case 4 hands a bound OcrHandle's status
 * changes to ViewModelAction, case 5 for the words-panel bridge, case 6 for the ask section; case 7
 * draws the results panel's ask section from the view model's store. For case 5 the controller
 * shows neither the flow nor what it does with its values, so it does nothing.
 */
class CollectJob(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            // Each change of the bound session's status goes to the pill as (previous, new) status.
            4 -> StateTransform(0, null).invoke(ViewModelAction(second as CapturePillController, 0), first)
            // The ask section draws each state of the sheet's ask-AI store.
            6 -> (first as CapturePillController).resultLiveData.state.flow.collect { (second as AskSectionController).render(it) }
            7 -> (first as ResultCallback2).state.flow.collect { (second as AskSectionController).render(it) }
        }
    }
}
