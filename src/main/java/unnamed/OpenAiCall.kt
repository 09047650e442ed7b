package unnamed

/** One chat-completion call of [backend] as [config] describes it. */
class OpenAiCall(
    private val backend: OpenAiBackend,
    private val config: RequestConfig,
    private val input: String,
    private val systemPrompt: String,
) {
    suspend fun run(): String = chatCompletion(backend, config, input, systemPrompt)
}
