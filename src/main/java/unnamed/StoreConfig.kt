package unnamed

/**
 * Which AI backend the ask section puts its questions to: the first registered backend that
 * answers free prompts and is switched on with its credentials set.
 */
open class StoreConfig {
    open fun backendFor(sentence: SentenceInfo): CompletionBackend? =
        TranslationBackendRegistry.backends().firstOrNull {
            when (it) {
                is OpenAiBackend -> it.isAvailable(sentence.languageTag, sentence.title)
                is GeminiBackend -> it.isConfigured()
                is CompletionBackend -> it is TranslationInput && !it.isDisabled()
                else -> false
            }
        } as CompletionBackend?

    companion object {
        @JvmField
        val DEFAULT = StoreConfig()
    }
}
