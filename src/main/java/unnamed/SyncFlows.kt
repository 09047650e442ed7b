package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The flows a detached result page follows: the shown scene ([fields]) and the dictionary
 * lookups found for it ([background]).
 */
class SyncFlows(coordinator: TranslationCoordinator) {
    @JvmField
    val fields: Flow<Any?> = coordinator.stateFlow

    @JvmField
    val background = Lookups(coordinator.lookup.entries)

    class Lookups(@JvmField val flow: Flow<Any?>)
}
