package unnamed

import kotlinx.coroutines.flow.flow

/** Collects one of [owner]'s state flows or its language prefs, chosen by [kind]. */
class LanguageSyncJob(
    val owner: SettingsOwner,
    private val kind: Int,
) {
    suspend fun run() {
        // 0 and 1 collect state flows. Any other value collects preference changes.
        when (kind) {
            0 -> owner.state.fields.collect(SettingsCollector(owner, 0))
            1 -> owner.state.background.flow.collect(SettingsCollector(owner, 1))
            else -> {
                // Only changes to these three keys are emitted.
                val prefChanges = owner.filter.changesOf("source_lang", "target_lang", "target_chinese_variant")
                val changes = flow(SettingsChangeEmitter(24, prefChanges, owner))
                changes.collect(StatefulCollector(CollectorState(), SettingsCollector(owner, 2)))
            }
        }
    }
}
