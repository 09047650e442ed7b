package unnamed

import kotlin.coroutines.Continuation

/** Runs [block] on the executor and resumes [continuation] with its result or its failure. */
class ResumeTask(
    @JvmField val caseId: Int,
    @JvmField val block: () -> Any?,
    @JvmField val continuation: Continuation<Any?>,
) : Runnable {
    override fun run() {
        continuation.resumeWith(runCatching { block() })
    }
}
