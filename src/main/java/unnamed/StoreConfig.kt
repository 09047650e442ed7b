package unnamed

/**
 * Which AI backend the ask section puts its questions to: the first registered backend that
 * answers free prompts, is switched on and is set up for the sentence's language pair.
 */
open class StoreConfig {
    open fun backendFor(sentence: SentenceInfo): CompletionBackend? =
        TranslationBackendRegistry.backends().firstOrNull {
            it is CompletionBackend && it is TranslationInput && !it.isDisabled() &&
                it.supports(sentence.languageTag, sentence.title)
        } as CompletionBackend?

    companion object {
        @JvmField
        val DEFAULT = StoreConfig()
    }
}
