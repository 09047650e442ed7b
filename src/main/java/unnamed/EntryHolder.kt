package unnamed

/** A listed dictionary row; rows are grouped by its entry's headword form and reading. */
class EntryHolder(@JvmField val entry: WordDefinitionData)
