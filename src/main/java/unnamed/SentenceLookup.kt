package unnamed

import kotlinx.coroutines.CoroutineScope

/** [ResultCallback2] under the name the capture sheet declares it. */
class SentenceLookup(scope: CoroutineScope, config: StoreConfig) : ResultCallback2(scope, config)
