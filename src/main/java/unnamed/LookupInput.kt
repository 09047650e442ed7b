package unnamed

/** The tokenized text whose tokens a lookup of the whole text starts from. */
typealias LookupInput = AnnotationInfo
