package unnamed

/** Names under which Kotlin code reads [IndexedOutcome]. */
typealias TranslatedOutcome = IndexedOutcome
typealias DefinitionsOutcome = IndexedOutcome
