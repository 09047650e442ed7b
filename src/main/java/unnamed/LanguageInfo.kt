package unnamed

/** The image importer reads a language's profile under this name. */
typealias LanguageInfo = SourceLanguages
