package unnamed

/** A source language as the camera and import sessions read it. */
typealias SourceLangId = Category2
