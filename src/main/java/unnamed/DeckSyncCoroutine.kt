package unnamed

import com.lorvirix.ui.AnkiSettingsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads the Anki note types off the main thread and keeps the stored
 * model selection in step: clears it when the saved model is gone, and
 * refreshes its name when it changed.
 */
suspend fun AnkiSettingsActivity.syncAnkiModel(prefs: AppSettings) {
    val models = withContext(Dispatchers.IO) { fetchAllAnkiModels() }
    // An empty result leaves the saved model untouched instead of clearing it.
    if (models.isEmpty()) return  // empty: no-op

    val match = models.find { it.modelId == prefs.ankiModelId }
    if (match == null) {
        // -1 and an empty name mark that no model is selected.
        prefs.ankiModelId = -1L
        prefs.ankiModelName = ""
    } else if (match.modelName != prefs.ankiModelName) {
        prefs.ankiModelName = match.modelName
    }
}

/**
 * Reloads the Anki decks off the main thread and, when the saved deck id
 * is missing from the result, falls back to the first deck returned.
 */
suspend fun AnkiSettingsActivity.syncAnkiDeck(prefs: AppSettings) {
    val decks = withContext(Dispatchers.IO) { fetchAllAnkiDecks() }
    if (decks.isEmpty()) return

    val currentDeckId = prefs.ankiDeckId
    // decks is keyed by deck id.
    if (currentDeckId !in decks) {
        // The deck id is written straight to the backing preferences.
        val (newDeckId, newDeckName) = decks.entries.first()
        prefs.sharedPrefs.edit().putLong("anki_deck_id", newDeckId).apply()
        prefs.ankiDeckName = newDeckName
    }
}
