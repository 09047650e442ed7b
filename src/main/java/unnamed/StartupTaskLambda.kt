package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Collects one of two flows for [owner]: [kind] 0 collects [AnkiApiContext.flow] through a
 * [SuspendDispatcher]; any other kind collects [HiddenWordsStore.updates], which never completes.
 */
class StartupTaskLambda(
    private val owner: WordsSectionController,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** The form Java launches it in; the completion is the launch's, not kept here. */
    constructor(owner: WordsSectionController, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        // Only kind 0 collects the Anki flow. Every other value, including negatives, collects the
        // hidden-words updates.
        when (kind) {
            0 -> {
                // Each kind-0 collection gets its own CounterRef.
                val sr = CounterRef()
                AnkiApiContext.flow.collect(
                    SuspendDispatcher(sr, SyncStep(owner, 0))
                )
            }
            else -> {
                HiddenWordsStore.cacheVersion.collect(SyncStep(owner, 1))
            }
        }
    }
}
