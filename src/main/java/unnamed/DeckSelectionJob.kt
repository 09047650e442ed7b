/*
 * Checks the saved Anki deck selection against Anki's current decks and repairs it. run does
 * nothing unless the Anki API is ready and accessible. It loads the deck data on the IO
 * dispatcher, then runs two independent passes, one over the id-keyed map and one over the deck
 * list. Each pass writes settings, refreshes its own TextView through AnkiSetup and calls its
 * callback.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import androidx.core.content.edit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the Anki deck list off the main thread and applies any default-deck / stale-deck fix-ups.
 */
internal class DeckSelectionJob(
    private val context: Context,
    private val settings: AnkiDeckApi,
    private val onDeckApplied: Supplier<Unit>,
    private val onDeckCleared: Supplier<Unit>,
    private val deckLabel: TextView,
    private val index: Int,
    private val phase: Int,
    private val target: TextView,
) {
    suspend fun run() {
        val api = AnkiApiContext(context)
        if (!api.isReady || !api.canAccess) return
        val (deckById, deckByName) = withContext(Dispatchers.IO) {
            api.loadDeckData()
        }

        // Fall back to the first deck if the saved one no longer exists
        if (deckById.isNotEmpty()) {
            val savedId = settings.getDeckId()
            if (deckById.containsKey(savedId).not()) {
                // The map was checked non-empty above, so first() cannot throw here; which deck
                // counts as first depends on the map's iteration order.
                val fallback = deckById.entries.first()
                settings.prefs.edit {
                    putLong("anki_deck_id", fallback.key)
                }
                settings.setLastDeckName(fallback.value)
                AnkiSetup.updateDeckLabel(deckLabel, context, index, phase, fallback.value)
                onDeckApplied.get()
            }
        }

        // Clear the stored deck if it is gone, or refresh its name if it changed in Anki
        if (deckByName.isNotEmpty() && settings.getStoredDeckId() != -1L) {
            // Only runs when a stored id other than -1L exists; -1L is also the value written
            // below when the deck is cleared.
            val storedDeck = deckByName.find {
                it.id == settings.getStoredDeckId()
            }
            if (storedDeck == null) {
                settings.setDeckId(-1L)
                settings.setDeckName("")
                AnkiSetup.updateLabel(target, context, index, phase, "")
                onDeckCleared.get()
            } else if (storedDeck.name != settings.getDeckName()) {
                settings.setDeckName(storedDeck.name)
                AnkiSetup.updateLabel(target, context, index, phase, storedDeck.name)
            }
        }
    }
}

/**
 * Returns one list per word in input order, so result[i] belongs to list[i]; words with empty text
 * get an empty list and are never passed to lookup.
 */
internal suspend fun buildSections(
    list: ArrayList<Word>,
    highlight: HighlightController,
): List<List<Any>> {
    val result = ArrayList<List<Any>>(list.size)
    for (w in list) {
        result.add(
            if (w.text.isEmpty()) {
                emptyList()
            } else {
                highlight.lookup(
                    w.text,
                )
            },
        )
    }
    return result
}
