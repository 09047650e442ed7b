package unnamed

/** The Anki deck a card is added to. */
class DeckTarget(@JvmField val deckId: Long)
