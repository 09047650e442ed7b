package unnamed

import kotlinx.coroutines.CoroutineScope

/** Variant 0 waits for the host's gate and refreshes it; variant 1 forwards host events. */
internal class FlushLambda(
    private val variant: Int,
    private val owner: FlushHost,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            val gate = owner.readyGate
            gate.awaitReady()
            // Readiness is checked again after the wait, and refresh runs only while a session
            // exists.
            if (gate.isReady() && owner.activeSession != null) {
                // The pending flag is set before refresh() is called.
                owner.refreshPending = true
                owner.refresh()
            }
        } else {
            // This collect call never returns normally.
            HostEvents.updates.collect(HostEventCollector(13, owner))
        }
    }
}
