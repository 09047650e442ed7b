package unnamed

/** Lists the models of an OpenAI-compatible endpoint (/models). */
interface ModelCatalogSource {
    suspend fun listModels(): Any?
}
