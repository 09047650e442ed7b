package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Merged collectors launched by CapturePillController: case 4 hands a bound OcrHandle's status
 * changes to ViewModelAction, case 5 for the words-panel bridge (the tap spans of each loaded
 * sentence go to the presenter, its words to the words section), case 6 for the ask section;
 * case 7 draws the results panel's ask section from the view model's store; case 8 loads the results
 * panel's presenter for a looked-up text (ResultCoordinator).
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
            // The words-panel bridge: each sentence the pill's lookup state has loaded gets its tap spans
            // from the bridge's loader over the card's text (blocks a blank line apart, as taps report
            // offsets), and they become the presenter's groups a tap on the original text picks from;
            // the words section shows the lookup's state and the sentence's words.
            5 -> {
                val bridge = second as WordsPanelBridge
                @Suppress("UNCHECKED_CAST")
                val loader = bridge.loader as suspend (String) -> Any?
                (first as CapturePillController).shareHelper.stateFlow.collect { state ->
                    when (state) {
                        is LoadedState -> {
                            bridge.presenter.groups = loader(bridge.presenter.regionHandler.title) as List<*>
                            bridge.words.applyState(TranslationCoordinator.words(bridge.words.context, state.result.text))
                        }
                        is LoadingState -> bridge.words.applyState(SettledLoading())
                        else -> bridge.words.applyState(SettledIdle())
                    }
                }
            }
            // The ask section draws each state of the sheet's ask-AI store.
            6 -> (first as CapturePillController).resultLiveData.state.flow.collect { (second as AskSectionController).render(it) }
            7 -> (first as ResultCallback2).state.flow.collect { (second as AskSectionController).render(it) }
            // Once the results panel's text is looked up, the tap spans of the card's text (blocks a blank line apart, as
            // taps report offsets), from the coordinator's loader, become its presenter's groups.
            8 -> (first as ResultCoordinator).let {
                @Suppress("UNCHECKED_CAST")
                it.sections.groups = (it.dispatcher as suspend (String) -> Any?)(it.sections.regionHandler.title) as List<*>
            }
        }
    }
}
