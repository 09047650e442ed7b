package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** A background job of a backend: [TaskCoroutine]'s body for [kind] (7: the OpenAI model list). */
class BackendTask(
    private val backend: Any,
    private val kind: Int,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(): Any? = coroutineScope {
        (TaskCoroutine(backend, null, kind) as suspend CoroutineScope.() -> Any?).invoke(this)
    }
}
