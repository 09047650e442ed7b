package unnamed

/** The furigana refresh reads the annotator's text and block comparisons under this name. */
typealias PreviewHelper = FuriganaAnnotator
