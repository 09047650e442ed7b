package unnamed

/** The send of a one-tap Anki add, as handed to [AnkiDispatch.launchOneTapAdd]. */
class OneTapSender(private val block: suspend () -> Any?) {
    suspend fun send(): Any? = block()
}
