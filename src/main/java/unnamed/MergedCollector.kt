package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors merged by kind, the kinds of [UiActionHandler]: kind 12 recomputes the settings
 * summaries of [owner] on every change of a watched key (the key itself is not read).
 */
class MergedCollector(
    private val kind: Int,
    private val owner: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        UiActionHandler(kind, owner).emit(Unit)
    }
}
