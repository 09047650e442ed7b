package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** The key check of [backend] ([SentenceFetcher]'s key probe): [key] (null: the stored key) against [model]. */
class ProbeTask(
    private val key: String?,
    private val backend: OpenAiBackend,
    private val model: String?,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = coroutineScope {
        (SentenceFetcher(key, backend, model, null) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
