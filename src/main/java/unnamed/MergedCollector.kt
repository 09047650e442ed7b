package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Collectors merged by kind: kind 12 refreshes the settings summary of [owner] on every change. */
class MergedCollector(
    private val kind: Int,
    private val owner: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (owner as SettingsSummaryViewModel).refresh()
    }
}
