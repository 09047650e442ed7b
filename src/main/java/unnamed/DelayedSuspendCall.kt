package unnamed

/**
 * Suspending call that passes a fixed [code] and [text] to [handler].
 */
private class DelayedSuspendCall(
    val handler: RequestHandler,
    val text: String,
    val code: Int,
) {
    /**
     * Each run repeats the same call with code first, then text.
     */
    suspend fun run() = handler.handle(code, text)
}
