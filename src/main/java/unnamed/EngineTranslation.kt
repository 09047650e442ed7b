package unnamed

/** A translation as an engine returns it (WordLookup's Outcome), as the translation coordinator names it. */
typealias EngineTranslation = Outcome
