/*
 * Fills a Spinner with deck names read on an IO thread from an AudioPlayer. It preselects the deck
 * whose id is stored under "anki_deck_id", and writes the chosen deck's name and id back to
 * preferences on every pick.
 */
package app.lookup

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.Fragment
import app.ocr.AudioPlayer
import app.ocr.PreferenceReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the deck spinner. Returns early if AnkiDroid is unavailable, no model is set up
 * or no decks are found.
 * On success, calls [onLoaded] with the deck list and leaves the spinner populated.
 */
suspend fun loadDeckSpinner(
    fragment: Fragment,
    spinner: Spinner,
    onLoaded: (List<Map.Entry<Long, String>>) -> Unit,
) {
    val prefs = PreferenceReader(fragment.requireContext())
    val ankiManager = AudioPlayer(fragment.requireContext())
    if (!ankiManager.isAvailable || !ankiManager.hasModel) return

    // withContext returns to the caller's dispatcher afterwards, so the spinner calls below run
    // where the caller was.
    val decks = withContext(Dispatchers.IO) { ankiManager.allDeckNames }
    if (decks.isEmpty()) return

    // The map entries are frozen into a list so a spinner position pos indexes both the name and
    // the id in deckEntries.
    val deckEntries = decks.entries.toList()
    spinner.adapter = ArrayAdapter(
        fragment.requireContext(),
        android.R.layout.simple_spinner_dropdown_item,
        deckEntries.map { it.value },
    )
    val savedDeck = prefs.sharedPreferences.getLong("anki_deck_id", -1L)
    // If the saved id is the default -1 or no longer exists, indexOfFirst gives -1 and the first
    // deck is selected instead.
    var idx = deckEntries.indexOfFirst { it.key == savedDeck }
    if (idx < 0) idx = 0
    spinner.setSelection(idx)

    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            // Both keys are written together, so the stored name and id always describe the same
            // entry.
            prefs.sharedPreferences.edit()
                .putString("anki_deck", deckEntries[pos].value)
                .putLong("anki_deck_id", deckEntries[pos].key)
                .apply()
        }
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }
    onLoaded(deckEntries)
}
