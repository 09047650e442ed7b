package unnamed

/** A language profile's reading aid (none, furigana or pinyin), read under this name in Kotlin. */
typealias AnnotationKind = ReadingType
