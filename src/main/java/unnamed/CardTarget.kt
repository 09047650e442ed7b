package unnamed

/**
 * The word a card is made for: the surface shown, the form and reading it is looked up by, and
 * whether the word is missing from the dictionary.
 */
data class CardTarget(
    val surface: String,
    val lookupForm: String,
    val lookupReading: String?,
    val unlisted: Boolean,
)

// The Anki send path passes the card target under this name.
typealias ActionHandler = CardTarget
