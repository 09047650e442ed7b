package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands the view model's updates to the results panel: kind 0 takes the shown scene (rendered),
 * kind 1 the status line (shown when there is one).
 */
class ResultsCollector(
    private val host: ResultsController,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> host.render(value as OverlayEvent)
            else -> if (value is StatusUpdate) {
                host.showStatus(value.message, value.showHint, value.provenance, value.hint)
            }
        }
    }
}
