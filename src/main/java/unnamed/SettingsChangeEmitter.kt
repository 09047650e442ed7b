package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Emits the owner's language context each time one of the watched preferences changes. */
class SettingsChangeEmitter(
    private val kind: Int,
    private val changes: Flow<*>,
    private val owner: SettingsOwner,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        changes.collect { collector.emit(owner.prefs.translationLangContext(null)) }
    }
}
