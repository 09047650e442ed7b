package unnamed

import android.os.Bundle

/** Builds the arguments of the sentence-card content ([TimerController]) of an [AnkiReviewSheet]. */
object AnkiContentTimerController {
    const val ARG_FRONT = "front"
    const val ARG_BACK = "back"
    const val ARG_WORD = "word"
    const val ARG_LANGUAGE = "language"
    const val ARG_NEW_CARD = "new_card"
    const val ARG_NOTE_ID = "note_id"
    const val ARG_DECK = "deck"

    /**
     * [word] is the word the card is made for, null for a plain sentence card. The entries reach the
     * controller through its constructor, so they are not stored.
     */
    @JvmStatic
    fun newInstance(
        front: String,
        back: String,
        entries: List<WordEntry3>,
        word: String?,
        language: Language,
        isNewCard: Boolean,
        noteId: Long?,
        deckName: String,
    ): Bundle = Bundle().apply {
        putString(ARG_FRONT, front)
        putString(ARG_BACK, back)
        putString(ARG_WORD, word)
        putString(ARG_LANGUAGE, language.tag)
        putBoolean(ARG_NEW_CARD, isNewCard)
        // No note id is stored as -1.
        putLong(ARG_NOTE_ID, noteId ?: -1L)
        putString(ARG_DECK, deckName)
    }
}
