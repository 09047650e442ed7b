package unnamed

/** Names under which Kotlin code reads the translated dictionary outcomes. */
typealias TranslatedOutcome = IndexedOutcome
typealias DefinitionsOutcome = PartialOutcome
