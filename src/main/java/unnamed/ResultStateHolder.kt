package unnamed

import kotlinx.coroutines.CoroutineScope

/** The capture sheet's name for [ResultCallback2], the ask-AI store of the shown sentence. */
class ResultStateHolder(scope: CoroutineScope, config: StoreConfig) : ResultCallback2(scope, config) {
    companion object {
        @JvmField
        val defaultConfig = StoreConfig.DEFAULT
    }
}
