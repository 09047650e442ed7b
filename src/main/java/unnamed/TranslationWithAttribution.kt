package unnamed

/** A sentence translation with the backend that made it, read under this name by the sentence cache. */
typealias TranslationWithAttribution = TranslationOutcome
