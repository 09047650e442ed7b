package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

/** Collects one of [owner]'s state flows or its language prefs, chosen by [kind]. */
class LanguageSyncJob(
    val owner: SettingsOwner,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form the launches use; the completion is the launch's, not kept here. */
    constructor(owner: SettingsOwner, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // 0 and 1 collect state flows. Any other value collects preference changes.
        when (kind) {
            0 -> owner.state.fields.collect(OwnerSyncCollector(owner, 0))
            1 -> owner.state.background.flow.collect(OwnerSyncCollector(owner, 1))
            else -> {
                // Only changes to these three keys are emitted.
                val prefChanges = owner.filter.changesOf("source_lang", "target_lang", "target_chinese_variant")
                val changes = flow(SettingsChangeEmitter(24, prefChanges, owner))
                changes.collect(StatefulCollector(CollectorState(), OwnerSyncCollector(owner, 2)))
            }
        }
    }
}
