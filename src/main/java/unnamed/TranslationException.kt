package unnamed

/** A translation request that failed; the cause, when there is one, carries the error detail. */
class TranslationException(message: String, cause: Throwable? = null) : Exception(message, cause)
