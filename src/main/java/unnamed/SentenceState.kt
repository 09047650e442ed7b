package unnamed

import com.lorvirix.model.PendingTranslation

/**
 * A sentence as the sentence screen shows it: its text, translation and words, where the
 * translation came from, the pending translation it belongs to, and the dragged word with its
 * explanation when it was opened for one.
 */
class SentenceState(
    @JvmField val sentence: String?,
    @JvmField val translation: String?,
    @JvmField val wordMap: Map<*, *>?,
) {
    @JvmField var source: String? = null
    @JvmField var sentenceId: PendingTranslation? = null
    @JvmField var dragLookup: ActionHandler? = null
    @JvmField var explanation: ExtraInfo? = null
}

object SentenceStates {
    /** The sentence opened for a dragged word: [lookup] and its [explanation] ride along. */
    @JvmStatic
    fun withDragLookup(state: SentenceState, lookup: ActionHandler, explanation: ExtraInfo?): SentenceState =
        SentenceState(state.sentence, state.translation, state.wordMap).also {
            it.source = state.source
            it.sentenceId = state.sentenceId
            it.dragLookup = lookup
            it.explanation = explanation
        }
}

/** Completes a sentence from the sentence cache: the cached translation and its source apply when the cached sentence is this one. */
class SentenceResolver {
    fun resolve(state: SentenceState): SentenceState {
        if (state.sentence == null || SentenceCache.getSentence() != state.sentence) return state
        val translation = state.translation ?: SentenceCache.getTranslation()
        return SentenceState(state.sentence, translation, state.wordMap ?: SentenceCache.getWords()).also {
            it.source = if (state.translation != null) state.source else SentenceCache.getTranslationSource()
            it.sentenceId = state.sentenceId
            it.dragLookup = state.dragLookup
            it.explanation = state.explanation
        }
    }
}

/** The card target of a dragged word, as createCardTarget makes it. */
object DragLookups {
    @JvmStatic
    fun create(surface: String?, lookupForm: String, reading: String?): ActionHandler =
        createCardTarget(surface, lookupForm, reading)
}
