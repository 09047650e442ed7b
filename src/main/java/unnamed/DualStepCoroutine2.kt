/*
 * A suspend lambda that collects one of two update flows from the results controller into a
 * ResultsCollector. A flipState of 0 picks the view model's result updates; any other value picks
 * the overlay updates. The collector gets the matching 0 or 1. collect suspends until the flow
 * completes or the coroutine is cancelled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class DualStepCoroutine2(
    private val flipState: Int,
    private val host: ResultsController
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(host: ResultsController, completion: Continuation<*>?, flipState: Int) : this(flipState, host)

    /**
     * The scope argument is not used; all work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        when (flipState) {
            0 -> {
                val updates = host.viewModel.resultUpdates
                val collector = ResultsCollector(host, 0)
                updates.flow.collect(collector)
            }
            else -> {
                val updates = host.viewModel.overlay.updates
                val collector = ResultsCollector(host, 1)
                updates.flow.collect(collector)
            }
        }
    }
}
