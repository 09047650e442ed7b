package unnamed

/** A source language, read under this name by the Japanese repository. */
typealias SourceLanguage = Category2
