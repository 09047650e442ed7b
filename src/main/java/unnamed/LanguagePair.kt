package unnamed

/** The languages of one cloud translation request. */
data class LanguagePair(val source: String, val target: String)
