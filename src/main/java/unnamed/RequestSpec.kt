package unnamed

/**
 * One kind of Gemini request: its log [label], what it adds to the generation settings (none for
 * a completion), and the errors it gives for a 400 body and for a reply without text.
 */
class RequestSpec(
    val label: String,
    val generationConfig: FunctionWrapper?,
    val badRequest: FunctionWrapper,
    val emptyResult: ValueProvider5,
) {
    fun configureGeneration(config: CacheMap) {
        generationConfig?.transform(config)
    }

    fun badRequestError(body: String): Throwable = badRequest.transform(body) as Throwable

    fun emptyResultError(): Throwable = emptyResult.invoke() as Throwable
}
