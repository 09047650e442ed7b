package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A [DefinitionsRenderer] page job: builds and sends one batch of rows, or rebuilds one changed
 * row in place.
 */
class DefinitionChunkCoroutine private constructor(
    private val body: suspend () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /** Builds rows [batch] (starting at [start]) under [ids] and sends them to the page. */
    constructor(
        renderer: DefinitionsRenderer,
        generation: Int,
        start: Int,
        batch: List<LabelProvider>,
        ids: ArrayList<String>,
        query: String,
        styles: Map<String, String>,
    ) : this({ buildDefinitionChunk(renderer, generation, start, batch, ids, query, styles) })

    /** Rebuilds [row], page key [key], and replaces it in the page unless a newer version came. */
    constructor(
        renderer: DefinitionsRenderer,
        generation: Int,
        row: LabelProvider,
        version: Int,
        key: String,
        styles: Map<String, String>,
        query: String,
    ) : this({ replaceDefinitionChunk(renderer, generation, row, version, key, styles, query) })

    override suspend fun invoke(scope: CoroutineScope) = body()
}
