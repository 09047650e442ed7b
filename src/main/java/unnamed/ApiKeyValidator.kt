package unnamed

/** Checks an API key and model against the service before they are saved. */
interface ApiKeyValidator {
    suspend fun validateKey(key: String, model: String): Any?
}
