package unnamed

/**
 * A callback that needs nothing of its caller. Kind 4 takes a deck picked in a review sheet's deck
 * row (id and name), which the picker has already stored: nothing is left to do.
 */
internal class StatelessAction(private val kind: Int) : (Long, String) -> Unit {
    override fun invoke(deckId: Long, deckName: String) = Unit
}
