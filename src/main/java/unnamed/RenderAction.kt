package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The region collectors' form of [ResultsCollector]: tag 2 renders the shown scene, tag 3 shows the
 * status line.
 */
class RenderAction(host: Translateable, tag: Int) : FlowCollector<Any?> {
    private val collector = ResultsCollector(host, tag - 2)

    override suspend fun emit(value: Any?) = collector.emit(value)
}
