package unnamed

/** Lists the models the service offers for the configured key. */
interface ModelListProvider {
    suspend fun fetchModels(): Any?
}
