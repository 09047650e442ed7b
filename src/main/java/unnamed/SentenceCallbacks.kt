package unnamed

/**
 * What the sentence screen asks of its fragment (TaggedDelegate over a SentenceFragment): Anki
 * review and deck adds of a word, the sentence shown, setup and help, the window helper of its
 * popup and its option and dialog menus.
 */
interface SentenceCallbacks {
    fun reviewInAnki(g: WordCard)

    fun currentSentence(): SentenceState?

    fun addToDeck(capture: DeckTarget, okInstant: CardData, failureTime: WordCard?)

    fun openSetup()

    fun createWindowHelper(): WindowHelper?

    fun showOptions(bookmarkIcon: OptionHandler?, hiddenIcon: OptionHandler?)

    fun showDialog(builder: DialogBuilder)

    fun showHelp()
}
