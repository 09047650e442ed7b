package unnamed

/** Whether a speech request speaks its text as given (RAW) or through the language's engine (TTS). */
enum class LanguageTextKind { RAW, TTS }
