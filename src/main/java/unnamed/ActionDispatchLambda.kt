package unnamed

import kotlinx.coroutines.CoroutineScope

/** Variant 0 runs the owner's block on one value; variant 1 collects the owner's upstream. */
internal class ActionDispatchLambda(
    private val variant: Int,
    private val owner: TransformingFlow,
    private val collector: ValueCollector,
    private val value: Any?,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 0) {
            owner.block.runOn(collector, value)
        } else {
            // Each collection gets a new JobSlot starting at 0, so no slot state carries across
            // runs.
            owner.upstream.collect(UpstreamCollector(JobSlot(0), scope, owner, collector))
        }
    }
}
