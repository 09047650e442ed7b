package unnamed

/** Names under which Kotlin code builds [ErrorInfo2]. */
typealias FailureInfo = ErrorInfo2
typealias BackendFailure = ErrorInfo2

/** [AiException], as LorviRix Cloud's translator throws it. */
typealias TranslatorException = AiException
