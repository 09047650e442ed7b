package unnamed

/** A translation backend that can load its model ahead of the first request. */
interface WarmableBackend {
    suspend fun warmUp()
}
