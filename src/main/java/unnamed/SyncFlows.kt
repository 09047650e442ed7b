package unnamed

import com.lorvirix.CaptureService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The flows a detached result page follows: the translation its capture service shows ([fields]; none
 * without a service) and the dictionary lookups found for the page's scene ([background]).
 */
class SyncFlows(coordinator: TranslationCoordinator, service: CaptureService?) {
    @JvmField
    val fields: Flow<Any?> = service?.state ?: emptyFlow()

    @JvmField
    val background = Lookups(coordinator.lookup.entries)

    class Lookups(@JvmField val flow: Flow<Any?>)
}
