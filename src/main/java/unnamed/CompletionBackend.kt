package unnamed

/** A backend that answers a free prompt (the "ask AI" section). */
interface CompletionBackend {
    suspend fun complete(systemPrompt: String, userPrompt: String): String
}
