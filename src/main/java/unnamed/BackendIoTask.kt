package unnamed

import kotlinx.coroutines.CoroutineScope

/** A background job of [backend] run on the caller's dispatcher: [TaskCoroutine]'s body for [kind] (6: the Gemini model list). */
class BackendIoTask(
    private val backend: Any,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = BackendTask(backend, kind).run()
}
