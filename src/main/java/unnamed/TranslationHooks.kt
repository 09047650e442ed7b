package unnamed

/** The camera session hands GroupTranslator its status filter under this name (callers in Java build GeminiRequestFilter(20)). */
typealias TranslationHooks = GeminiRequestFilter
