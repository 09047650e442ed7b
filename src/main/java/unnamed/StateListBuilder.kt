package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The translation state that KeyedValueSets share: the values already known by source index, the
 * entry that fetched values are merged into, and the job that fetches them.
 */
class StateListBuilder(
    @JvmField val known: HashMap<Int, String>,
    @JvmField val entry: MutableStateFlow<TranslationEntry>,
    @JvmField val job: Job,
)
